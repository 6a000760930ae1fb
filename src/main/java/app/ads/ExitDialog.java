package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.evnetia.star.ads.dialog.listener.OnNoListener;

/**
 * The exit question: a message, Exit, Cancel and More, and the promoted app (AppConfig exitUrl,
 * exitAppId) when one is set. type (AdConfig.exitType) picks the layout: "1" stacks the buttons
 * with the promoted app on top; "2" keeps them in a row and also makes the message a link to the
 * promoted app; "0" and any other value put them in a row. Cancel, More and the back key close the
 * dialog and tell the OnNoListener, so it may show again; More then tells the OnMoreListener.
 */
public class ExitDialog extends Dialog implements OnMoreListener, OnNoListener {
	OnExitListener exitListener;
	/** What the More and Cancel buttons tell: this dialog, which closes and then passes them on. */
	OnMoreListener moreListener = this;
	OnNoListener cancelListener = this;

	private final OnMoreListener onMore;
	private final OnNoListener onNo;

	public ExitDialog(Context context, String type, OnExitListener exitListener,
			OnMoreListener moreListener, OnNoListener noListener) {
		super(context);
		this.exitListener = exitListener;
		this.onMore = moreListener;
		this.onNo = noListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);

		String exitUrl = AppConfig.getInstance().exitUrl;
		boolean promoted = !TextUtils.isEmpty(exitUrl);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText("Do you want to exit the game?");
		message.setTextSize(18);
		int padding = (int) (16 * ScreenAdConfig.getDensity());
		message.setPadding(padding, padding, padding, padding);
		LinearLayout buttons = new LinearLayout(context);

		if ("1".equals(type)) {
			buttons.setOrientation(LinearLayout.VERTICAL);
			if (promoted)
				addButton(buttons, "Get a free game", new ExitAdClickListener(this, context));
			addButton(buttons, "Exit", new ExitActionListener(this));
			addButton(buttons, "Cancel", new CancelActionListener(this));
			addButton(buttons, "More games", new MoreActionListener(this));
		} else if ("2".equals(type)) {
			if (promoted) {
				message.setText(message.getText() + "\nOr try our free game!");
				message.setOnClickListener(new OpenUrlClickListener(this, context, exitUrl));
			}
			addButton(buttons, "Exit", new ExitActionListener(this));
			addButton(buttons, "Cancel", new CancelTapListener(this));
			addButton(buttons, "More", new MoreTapListener(this));
			if (promoted)
				addButton(buttons, "Get it", new ExitAdTapListener(this, context));
		} else {
			addButton(buttons, "Exit", new ExitButtonListener(this));
			addButton(buttons, "Cancel", new CancelButtonListener(this));
			addButton(buttons, "More", new MoreButtonListener(this));
			if (promoted)
				addButton(buttons, "Free game", new ExitAdButtonListener(this, context));
		}
		content.addView(message);
		content.addView(buttons);
		setContentView(content);
	}

	private static void addButton(LinearLayout row, String text, View.OnClickListener listener) {
		Button button = new Button(row.getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		row.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	@Override
	public void onBackPressed() {
		onCancelEvent();
	}

	/** Closes the dialog and tells the caller's OnNoListener. */
	@Override
	public void onCancelEvent() {
		dismiss();
		onNo.onCancelEvent();
	}

	/** Closes the dialog, then tells the caller's OnMoreListener. */
	@Override
	public void onMoreClick() {
		onCancelEvent();
		onMore.onMoreClick();
	}
}
