/*
 * Shows an AdMob smart banner inside the activity's banner layout, but only after a throwaway
 * WebView proves that WebView works on the device. loadA must run first, because startBannerAds
 * reads the activity and application context it stores. DestroyADS releases the banner afterwards.
 */
package info.torvono.cardsdivination;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class admob {
    private Context mContext;
    private AdView adView;
    private Activity mActivity;
    private LinearLayout mLayout;

    protected void loadA(Activity activity){
        mActivity= activity;
        mContext= activity.getApplicationContext();
    }
    public void startBannerAds(){
        // Starts as invalid so that any exception while probing leaves the banner step skipped.
        boolean isWebViewInvalid= true;
        try{
            //init check for WebView
            boolean databaseMissing = null==WebViewDatabase.getInstance(mContext);
            WebView NewWebView= new WebView(mContext);
            NewWebView.clearCache(true);
            NewWebView.destroy();
            //only trust the check once a WebView could actually be created
            isWebViewInvalid = databaseMissing;
        }catch (Throwable e){   }

        if(!isWebViewInvalid){
            try{
                //Bind adview to layout
                mLayout = (LinearLayout) mActivity.findViewById(R.id.admob_banner_layout);
                adView = new AdView(mContext);
                // The ad unit id comes from a string resource.
                adView.setAdUnitId(mContext.getResources().getString(R.string.admob_banner));
                adView.setAdSize(AdSize.SMART_BANNER);
                mLayout.addView(adView);

                AdRequest request = new AdRequest.Builder()
                        .build();
                adView.loadAd(request);
            }catch (Throwable e){   }
        }
    }
    public void startNativeAds(){
    }
    public void DestroyADS() {
        // adView stays null when the probe failed or startBannerAds never ran, so destroy is only
        // called on a banner that was created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
