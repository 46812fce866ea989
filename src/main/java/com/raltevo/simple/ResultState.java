package com.raltevo.simple;

/**
 * Mutable holder for a callback, a request, a message, a result and an index; the index starts at
 * -1, not 0.
 */
public class ResultState {

    public StateCallback callback;
    public RequestHandle<?> request;

    public CharSequence message;
    public CandidateFilter result;
    public int index = -1;

}
