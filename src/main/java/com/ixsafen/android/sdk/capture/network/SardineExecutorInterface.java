/*
 * Contract for a component that is set up with a token, a context and a flag, then asked to
 * upload, with the outcome reported through Kotlin callbacks.
 */
package com.ixsafen.android.sdk.capture.network;

import android.content.Context;

import com.ixsafen.api.client.token.Token;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SardineExecutorInterface {

    void initializeSardine(Token token, Context context, boolean enabled);

    void upload(Function0<Unit> onSuccess, Function1<? super Exception, Unit> onError);
}
