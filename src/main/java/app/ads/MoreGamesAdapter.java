package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.star.ads.dialog.widget.AsyncImageView;

import java.util.List;

/**
 * Adapter for the more-games rows. Each list entry is cast to AppInfo when its row is built.
 */
public class MoreGamesAdapter extends BaseAdapter {

    public MoreGamesAdapter(Context context, List list) {
        this.context = context;
        apps = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        Object obj;
        if(apps != null)
            obj = apps.get(i);
        else
            obj = null;
        return obj;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Builds a new row on every call and never reuses the recycled view passed in.
        RelativeLayout relativelayout = new RelativeLayout(context);
        // Sizes are dp values scaled by the ScreenAdConfig density. For example, density 2.0 gives
        // 10.8 * 2 = 21.6, truncated to 21 px of padding.
        int padding = (int)(10.8D * (double)ScreenAdConfig.getDensity());
        relativelayout.setPadding(padding, padding, padding, padding);
        AsyncImageView asyncimageview = new AsyncImageView(context);
        // Ids 1 and 2 let the RelativeLayout rules below place other children relative to the icon
        // and the badge.
        asyncimageview.setId(1);
        // The bundled icon stays visible whenever the entry is null, because setImageUrl is then
        // never called.
        asyncimageview.setImageResource(AppUtils.getResourceId(context, "evnetia_more_icon"));
        relativelayout.addView(asyncimageview, new android.widget.RelativeLayout.LayoutParams((int)(49F * ScreenAdConfig.getDensity()), (int)(49F * ScreenAdConfig.getDensity())));
        ImageView imageview = new ImageView(context);
        imageview.setImageResource(AppUtils.getResourceId(context, "evnetia_more_arrows"));
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // The arrow's bottom lines up with the icon's bottom, and the arrow sits at the parent's
        // right edge, 3 dp in.
        layoutparams.addRule(8, asyncimageview.getId());
        layoutparams.addRule(11);
        layoutparams.setMargins(0, 0, (int)(3F * ScreenAdConfig.getDensity()), 0);
        relativelayout.addView(imageview, layoutparams);
        TextView textview = new TextView(context);
        textview.setText("Free");
        textview.setId(2);
        textview.setTextColor(-1184275);
        textview.setTextSize(9F);
        textview.setTypeface(Typeface.defaultFromStyle(1));
        textview.setGravity(17);
        textview.setBackgroundResource(AppUtils.getResourceId(context, "evnetia_more_free"));
        android.widget.RelativeLayout.LayoutParams freeParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // The badge is pinned to the right edge, and its id bounds the text column on the right.
        freeParams.addRule(11);
        relativelayout.addView(textview, freeParams);
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(1);
        TextView titleView = new TextView(context);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine(true);
        titleView.setTextColor(-14665902);
        titleView.setTextSize(16F);
        titleView.setTypeface(Typeface.defaultFromStyle(1));
        android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        titleParams.setMargins(0, 0, 0, (int)(3F * ScreenAdConfig.getDensity()));
        linearlayout.addView(titleView, titleParams);
        TextView descriptionView = new TextView(context);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setSingleLine(true);
        descriptionView.setTextColor(-7368558);
        descriptionView.setTextSize(12F);
        descriptionView.setTypeface(Typeface.defaultFromStyle(1));
        linearlayout.addView(descriptionView, new android.widget.FrameLayout.LayoutParams(-2, -2));
        // The text column spans the space right of the icon and left of the badge. It is
        // bottom-aligned with the icon, with an 8 dp gap.
        android.widget.RelativeLayout.LayoutParams textParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        textParams.addRule(8, asyncimageview.getId());
        textParams.addRule(1, asyncimageview.getId());
        textParams.addRule(0, textview.getId());
        textParams.setMargins((int)(8F * ScreenAdConfig.getDensity()), 0, 0, 0);
        relativelayout.addView(linearlayout, textParams);
        // A null entry leaves the placeholder icon and empty title and description.
        AppInfo appinfo = (AppInfo)apps.get(i);
        if(appinfo != null) {
            asyncimageview.setImageUrl(context, appinfo.imageUrl);
            titleView.setText(appinfo.title);
            descriptionView.setText(appinfo.description);
        }
        return relativelayout;
    }

    private List apps;
    private Context context;
}
