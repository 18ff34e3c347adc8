package easeui.model;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import easeui.EaseConstant;

/**
 * Recognises @-mentions: a message mentions the current user when its MESSAGE_ATTR_AT_MSG
 * attribute is "ALL" or a comma-separated list of user names that includes the current user.
 */
public class EaseAtMessageHelper {

    private static EaseAtMessageHelper instance;

    public synchronized static EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String atList = message.getStringAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, "");
        if (TextUtils.isEmpty(atList)) {
            return false;
        }
        if (EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL.equalsIgnoreCase(atList)) {
            return true;
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        if (TextUtils.isEmpty(currentUser)) {
            return false;
        }
        for (String user : atList.split(",")) {
            if (currentUser.equals(user.trim())) {
                return true;
            }
        }
        return false;
    }
}
