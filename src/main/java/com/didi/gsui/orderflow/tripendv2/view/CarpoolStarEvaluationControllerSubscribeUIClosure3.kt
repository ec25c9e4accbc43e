/*
 * Combines a comment-tag response with trip details by changing each tag in place and returning
 * the same response object. When detail is null, or no passenger matches, the tag's extra text and
 * label are set to null. A null comment, or null data, returns the input unchanged.
 */
package com.didi.gsui.orderflow.tripendv2.view

import com.didi.gsui.orderflow.tripendv2.entity.CommentTagResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse

internal object CarpoolStarEvaluationControllerSubscribeUIClosure3 : (CommentTagResponse?, TripEndDetailResponse?) -> CommentTagResponse? {
    override fun invoke(comment: CommentTagResponse?, detail: TripEndDetailResponse?): CommentTagResponse? {
        comment?.data?.forEach { commentTag ->
            // Copies name and order id of the passenger with the same pid onto the tag
            val passenger = detail?.data
                    ?.carpoolOrderDetail
                    ?.passengerList
                    ?.firstOrNull {
                        // When several passengers share a pid, the first one in the list wins.
                        it.pid == commentTag.pid
                    }
            commentTag.setExtraText(passenger?.name)
            commentTag.setExtraLabel(passenger?.oid)
        }
        return comment
    }
}
