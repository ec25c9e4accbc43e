/*
 * Gson model whose "data" array is parsed into a private list of untyped elements.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class CommentResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private ArrayList<Object> data;
}
