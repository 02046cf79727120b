package com.dallevex.oak.miniapp.delegate;

import com.duowan.MidExtComm.UserId;

/**
 * The signed-in user that mini-app requests are sent as.
 */
public interface IUserIdDelegate {
    UserId getUserId();
}
