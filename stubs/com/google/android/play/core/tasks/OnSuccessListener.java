// A stand-in for Play Core's OnSuccessListener, which isn't served here: hears the result of a Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
