package picture;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.didi.beatles.im.picture.entity.IMLocalMedia;

import java.util.List;

/** The messaging pages' picture picker: what it hands back in its result. */
public final class IMPictureSelector {
    /** The extra of the picker's result that holds the picked media. */
    public static final String EXTRA_RESULT_MEDIA = "im_picture_result_media";

    private IMPictureSelector() {
    }

    /** The media picked, or null when the result holds none. */
    @Nullable
    public static List<IMLocalMedia> obtainMultipleResult(@Nullable Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_MEDIA);
    }
}
