/*
 * Stand-in for com.adam.security.IVerifyListener, the callback of the maker's native security
 * library (not available).
 */
package com.adam.security;

public interface IVerifyListener {

    void onVerifySuccess();

    void onVerifyFail();
}
