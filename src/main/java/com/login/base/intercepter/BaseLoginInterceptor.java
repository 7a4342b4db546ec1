/*
 * One step of the login chain: a subclass implements intercept for its bean type and, when done,
 * hands a bean on with assertProceed or stops the run with assertTerminate, both routed to the
 * ProceedListener given at construction.
 */
package com.login.base.intercepter;

import android.content.Context;

import com.login.base.repository.bean.BaseLoginBean;
import com.login.base.repository.bean.LoginError;

public abstract class BaseLoginInterceptor<T extends BaseLoginBean> {
    public interface ProceedListener {
        boolean proceed(BaseLoginBean loginInfo);

        void terminate(LoginError error);
    }

    private Context mContext;
    /**
     * Stays false unless startLogin is called; the chain reads it just before intercept to decide
     * whether to fire its start callback, so startLogin must be called before this interceptor is
     * reached.
     */
    private boolean mIsStartLogin = false;
    private ProceedListener mListener;

    public BaseLoginInterceptor(Context context, ProceedListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public abstract void intercept(T paramT);

    /**
     * Returns the listener's answer, or false when no listener was supplied; the bean passed on
     * may be of a different type than this interceptor's own T.
     */
    public <V extends BaseLoginBean> boolean assertProceed(V paramV) {
        if (isProceedListenerNonNull()) {
            return getProceedListener().proceed(paramV);
        } else {
            return false;
        }
    }

    public void assertTerminate(LoginError error) {
        if (isProceedListenerNonNull()) {
            getProceedListener().terminate(error);
        }
    }

    public Context getContext() {
        return this.mContext;
    }

    public ProceedListener getProceedListener() {
        return this.mListener;
    }

    public boolean isProceedListenerNonNull() {
        return this.mListener != null;
    }

    public boolean isStartLogin() {
        return this.mIsStartLogin;
    }

    public void startLogin() {
        this.mIsStartLogin = true;
    }
}
