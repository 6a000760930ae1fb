/*
 * Click handler that ends the sign-in activity with RESULT_OK and a result extra set to true,
 * which the launching activity receives in its onActivityResult.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valroren.buzzle.GRSignInActivity;

/**
 * Sign In창을 결과 true로 닫는다
 */
public class SignInCloseListener implements View.OnClickListener {
    final GRSignInActivity activity;

    public SignInCloseListener(GRSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("result", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
