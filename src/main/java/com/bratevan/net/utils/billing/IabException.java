/*
 * Checked exception that carries an IabResult. Every constructor chains into the (IabResult,
 * Exception) one, which uses the result's message as the exception message and keeps the result
 * for getResult.
 */
package com.bratevan.net.utils.billing;

@SuppressWarnings("serial")
public class IabException extends Exception {
    IabResult mResult;

    /**
     * @param response The response code
     * @param message The error message
     */
    public IabException(int response, String message) {
        this(new IabResult(response,message));
    }

    public IabException(IabResult r) {
        this(r,null);
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response,message),cause);
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(),cause);
        mResult = r;
    }

    public IabResult getResult() {
        return mResult;
    }
}
