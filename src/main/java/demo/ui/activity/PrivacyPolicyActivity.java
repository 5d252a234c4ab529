/*
 * An activity with no state of its own: it only inflates activity_privacy_policy, whose policy_tv
 * the tests expect to hold the privacy_policy string.
 */
package demo.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ws.qmwxcjs.nearme.gamecenter.R;

/**
 * Shows the privacy policy.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
