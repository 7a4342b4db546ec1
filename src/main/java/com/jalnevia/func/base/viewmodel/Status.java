package com.jalnevia.func.base.viewmodel;

/**
 * State carried by a StatusResource. The observers switch on the ordinal: 0 data arrived,
 * 1 the request failed, 2 a request is running. Keep the order.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
