/*
 * Stand-in for OkGo's response: the parsed body or the exception that ended the request.
 */
package com.lzy.okgo.model;

/**
 * Unlike OkGo's Response, this keeps no raw call, headers, status code or cache flag.
 */
public class Response<T> {

    private T body;
    private Throwable exception;
    private String message;

    public static <T> Response<T> success(T body, String message) {
        Response<T> response = new Response<>();
        response.body = body;
        response.message = message;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, String message) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.message = message;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public String message() {
        return message;
    }
}
