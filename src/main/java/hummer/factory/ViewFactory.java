/*
 * Picks the context implementation for a layout and card id, with an installed creator taking
 * precedence over the built-in choices.
 */
package hummer.factory;

import androidx.annotation.NonNull;

import com.didi.hummer.render.style.HummerLayout;

import cf.DefaultHummerContext;

import df.EventParamsFactory;

import he.PlatformInfo;

public class ViewFactory {

    private static ViewCreator creator;

    public interface ViewCreator{
        HummerContext createView(@NonNull HummerLayout hummerLayout, String cardId);
    }

    /**
     * A non-null creator decides alone. Otherwise platform values 5 and 6 get an
     * EventParamsFactory, and every other value gets a DefaultHummerContext.
     */
    public static HummerContext createView(@NonNull HummerLayout hummerLayout, String cardId){
            if(creator != null){
                return creator.createView(hummerLayout,cardId);
            }else if(PlatformInfo.getPlatform() == 5
                    || PlatformInfo.getPlatform() == 6){
                return new EventParamsFactory(hummerLayout, cardId);
            }else{
                return new DefaultHummerContext(hummerLayout, cardId);
            }
    }


}
