/*
 * Maps a street-view error to an int code: no street view gives 0, angle limit 1, invalid date 3,
 * and null or any other type 4.
 */
package map.streetview;

import androidx.annotation.Nullable;

import com.didi.map.streetview.MapStreetViewError;

 public class StreetViewErrorMapper{

     public static int toErrorCode(@Nullable MapStreetViewError error){

         if(error == null){
             return 4;
         }

         switch (error.getType()) {
             case NO_STREET_VIEW:
                 return 0;
             case STREET_VIEW_DATE_INVALID:
                 return 3;
             case ANGLE_LIMIT_ERROR:
                 return 1;
             default:
                 return 4;
         }
         
     }

 }
