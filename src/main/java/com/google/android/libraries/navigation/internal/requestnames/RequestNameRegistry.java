/*
 * Looks up the tracing span name for a request type. A fixed table, built once during class
 * initialization, maps each listed request class to a SpanName. getRequestName returns the table
 * entry, or, for a class the table does not hold, asks SpanName for an unregistered name derived
 * from the class. The table is the only shared state, and nothing in this class modifies it after
 * it is built.
 */
package com.google.android.libraries.navigation.internal.requestnames;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.content.GetContributorZoneContentRequest;
import com.google.android.libraries.navigation.internal.content.GetPlacePreviewRequest;
import com.google.android.libraries.navigation.internal.content.GetSearchResultPreviewRequest;
import com.google.android.libraries.navigation.internal.content.GetTransitAttributeQuestionsRequest;
import com.google.android.libraries.navigation.internal.content.GetTransitPolylinesRequest;
import com.google.android.libraries.navigation.internal.content.SearchTransitStationsRequest;
import com.google.android.libraries.navigation.internal.content.TactilePlaceDetailsRequest;
import com.google.android.libraries.navigation.internal.content.TransitStationRequest;
import com.google.android.libraries.navigation.internal.frontend.AppStartRequest;
import com.google.android.libraries.navigation.internal.frontend.GunsProto;
import com.google.android.libraries.navigation.internal.frontend.PassiveAssistProto;
import com.google.android.libraries.navigation.internal.frontend.TactileDirectionsProto;
import com.google.android.libraries.navigation.internal.frontend.TactileLocationDetailsProto;
import com.google.android.libraries.navigation.internal.frontend.TactilePhotoProto;
import com.google.android.libraries.navigation.internal.frontend.TactileSearchProto;
import com.google.android.libraries.navigation.internal.frontend.TactileSuggestProto;
import com.google.android.libraries.navigation.internal.frontend.TactileUpdateAliasProto;
import com.google.android.libraries.navigation.internal.frontend.TodoListRequest;
import com.google.android.libraries.navigation.internal.frontend.UserInfoProto;
import com.google.android.libraries.navigation.internal.http.HttpRequest;
import com.google.android.libraries.navigation.internal.mobile.ResourceProto;
import com.google.android.libraries.navigation.internal.mobile.SyncProto;
import com.google.android.libraries.navigation.internal.paint.PaintParameterRequest;
import com.google.android.libraries.navigation.internal.providers.SpanName;

/** Maps request classes to the span names used for them. */
public final class RequestNameRegistry {

  /**
   * Names follow no single rule: AppStartRequest maps to AppStartRequestProto,
   * GunsProto.RegisterDeviceRequest to GunsRegisterDeviceRequestProto, and
   * UserInfoProto.UserInfoRequest to plain UserInfoRequest. A name therefore cannot be derived
   * from its class, and a request type left out of this table gets the fallback name from
   * getRequestName instead of a fixed one.
   */
  private static final CategoryMap<Class<?>, SpanName> REQUEST_NAMES =
      new CategoryMapBuilder<Class<?>, SpanName>()
          .put(HttpRequest.class, SpanName.create("HttpRequest"))
          .put(GetContributorZoneContentRequest.class,
              SpanName.create("GetContributorZoneContentRequest"))
          .put(GetPlacePreviewRequest.class, SpanName.create("GetPlacePreviewRequest"))
          .put(GetSearchResultPreviewRequest.class,
              SpanName.create("GetSearchResultPreviewRequest"))
          .put(GetTransitAttributeQuestionsRequest.class,
              SpanName.create("GetTransitAttributeQuestionsRequest"))
          .put(GetTransitPolylinesRequest.class, SpanName.create("GetTransitPolylinesRequest"))
          .put(SearchTransitStationsRequest.class, SpanName.create("SearchTransitStationsRequest"))
          .put(TransitStationRequest.class, SpanName.create("TransitStationRequest"))
          .put(PaintParameterRequest.class, SpanName.create("PaintParameterRequest"))
          .put(AppStartRequest.class, SpanName.create("AppStartRequestProto"))
          .put(GunsProto.RegisterDeviceRequest.class,
              SpanName.create("GunsRegisterDeviceRequestProto"))
          .put(PassiveAssistProto.PassiveAssistRequest.class,
              SpanName.create("PassiveAssistRequestProto"))
          .put(TactileUpdateAliasProto.UpdateAliasRequest.class,
              SpanName.create("TactileUpdateAliasRequestProto"))
          .put(TactilePlaceDetailsRequest.class, SpanName.create("TactilePlaceDetailsRequestProto"))
          .put(TactileDirectionsProto.DirectionsRequest.class,
              SpanName.create("TactileDirectionsRequestProto"))
          .put(TactileLocationDetailsProto.LocationDetailsRequest.class,
              SpanName.create("TactileLocationDetailsRequestProto"))
          .put(TactilePhotoProto.PhotoRequest.class, SpanName.create("TactilePhotoRequestProto"))
          .put(TactileSearchProto.SearchRequest.class,
              SpanName.create("TactileSearchRequestProto"))
          .put(TactileSuggestProto.SuggestRequest.class,
              SpanName.create("TactileSuggestRequestProto"))
          .put(TodoListRequest.class, SpanName.create("TodoListRequestProto"))
          .put(UserInfoProto.UserInfoRequest.class, SpanName.create("UserInfoRequest"))
          .put(ResourceProto.ResourceRequest.class, SpanName.create("ResourceRequestProto"))
          .put(SyncProto.SyncRequest.class, SpanName.create("SyncRequestProto"))
          .build();

  public static SpanName getRequestName(Class<?> c) {
    // The key is the Class object passed in, not its name string.
    final SpanName requestName = REQUEST_NAMES.get(c);
    if (requestName == null) {
      // Classes without a registered name get a span name derived from the class.
      return SpanName.createUnregistered(null, c);
    }
    // Registered names come from the single table, so each call for the same listed class returns
    // the SpanName stored there instead of creating a new one.
    return requestName;
  }
}
