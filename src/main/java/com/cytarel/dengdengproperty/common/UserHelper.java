/*
 * Keeps the logged-in session and user info in one process-wide instance, writes the session to
 * SPCache on demand and clears that cache on logout.
 */
package com.cytarel.dengdengproperty.common;

import cn.itsite.abase.cache.SPCache;

import com.cytarel.dengdengproperty.App;
import com.cytarel.dengdengproperty.main.home.model.CurrentUserInfoBean;

public class UserHelper {
    private static UserHelper INSTANCE;

    public CurrentUserInfoBean userInfo;

    public int logNo;
    public String logGID = "";
    public String userId = "";
    public String groupNo;
    public String groupName;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static UserHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (UserHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserHelper();
                }
            }
        }
        return INSTANCE;
    }

    public void save2Local() {
        SPCache.put(App.mContext, Constants.SP_KEY_LOGGID, logGID);
        SPCache.put(App.mContext, Constants.SP_KEY_LOGNO, logNo);
        SPCache.put(App.mContext, Constants.SP_KEY_USERID, userId);
        SPCache.put(App.mContext, Constants.SP_KEY_GROUP_NO, groupNo);
        SPCache.put(App.mContext, Constants.SP_KEY_GROUP_NAME, groupName);
    }

    /**
     * Only the cache is cleared; this instance's fields keep their values.
     */
    public void logout(){
        SPCache.clear(App.mContext);
    }

}
