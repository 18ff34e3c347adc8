/*
 * Declares an activity that adds nothing beyond what EaseBaseActivity provides.
 */
package easeui.ui;

public class EaseBaiduMapActivity extends EaseBaseActivity {
}
