/*
 * Supplies the rows of a more-games ListView, one for each AppInfo in the given list. Each row is
 * built in code: an icon on the left, a Free badge at the top right, an arrow image at the bottom
 * right, and a title and description column between them. All sizes are scaled by ScreenAdConfig's
 * density. The AppInfo at the row's position supplies the icon URL and both texts.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.star.ads.dialog.widget.AsyncImageView;

import java.util.List;

public class MoreGamesAdapter extends BaseAdapter {

    public MoreGamesAdapter(Context context, List list) {
        this.context = context;
        apps = list;
    }

    @Override
    public int getCount() {
        // A null list behaves as an empty one, so the ListView shows no rows.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return apps != null ? apps.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row tree is built on every call and the passed-in view is not reused, so every row
        // shown while scrolling creates fresh views.
        RelativeLayout relativelayout = new RelativeLayout(context);
        // The density factor converts dp to pixels, and the int cast truncates: at density 2.0,
        // 10.8 becomes 21.6 and then 21 px of padding on each side.
        int padding = (int)(10.8D * ScreenAdConfig.getDensity());
        relativelayout.setPadding(padding, padding, padding, padding);
        AsyncImageView asyncimageview = new AsyncImageView(context);
        // Ids 1 and 2 only need to be unique inside this row, where the RelativeLayout rules refer
        // to them.
        asyncimageview.setId(1);
        // The placeholder drawable is set first, and it stays if the row's AppInfo is null.
        asyncimageview.setImageResource(AppUtils.getResourceId(context, "evnetia_more_icon"));
        // The icon is a square of 49 dp, e.g. 98 px at density 2.0.
        relativelayout.addView(asyncimageview, new android.widget.RelativeLayout.LayoutParams((int)(49F * ScreenAdConfig.getDensity()), (int)(49F * ScreenAdConfig.getDensity())));
        ImageView imageview = new ImageView(context);
        imageview.setImageResource(AppUtils.getResourceId(context, "evnetia_more_arrows"));
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow sits at the right edge with its bottom aligned to the icon's bottom, inset 3
        // dp from the edge.
        layoutparams.addRule(RelativeLayout.ALIGN_BOTTOM, asyncimageview.getId());
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutparams.setMargins(0, 0, (int)(3F * ScreenAdConfig.getDensity()), 0);
        relativelayout.addView(imageview, layoutparams);
        TextView textview = new TextView(context);
        textview.setText("Free");
        textview.setId(2);
        textview.setTextColor(-1184275);
        textview.setTextSize(9F);
        textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textview.setGravity(Gravity.CENTER);
        textview.setBackgroundResource(AppUtils.getResourceId(context, "evnetia_more_free"));
        android.widget.RelativeLayout.LayoutParams freeParams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With no vertical rule, the badge sits at the top right; its id anchors the right edge of
        // the text column.
        freeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativelayout.addView(textview, freeParams);
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine(true);
        titleView.setTextColor(-14665902);
        titleView.setTextSize(16F);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, 0, 0, (int)(3F * ScreenAdConfig.getDensity()));
        linearlayout.addView(titleView, titleParams);
        TextView descriptionView = new TextView(context);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setSingleLine(true);
        descriptionView.setTextColor(-7368558);
        descriptionView.setTextSize(12F);
        descriptionView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearlayout.addView(descriptionView, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The text column spans the space between the icon and the badge, starts 8 dp after the
        // icon and is bottom-aligned with it. Its single-line texts end in an ellipsis when they
        // are too long.
        android.widget.RelativeLayout.LayoutParams textParams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_BOTTOM, asyncimageview.getId());
        textParams.addRule(RelativeLayout.RIGHT_OF, asyncimageview.getId());
        textParams.addRule(RelativeLayout.LEFT_OF, textview.getId());
        textParams.setMargins((int)(8F * ScreenAdConfig.getDensity()), 0, 0, 0);
        relativelayout.addView(linearlayout, textParams);
        // A null entry leaves the row with the placeholder icon and empty texts.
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
