/*
 * Makes six native components available to scripts in two steps. registerComponents registers a
 * new instance of each with the given context, then evaluates a script named biz_core.js. That
 * script defines a matching class for each component and stores it on __GLOBAL__. Each class
 * extends Base and forwards property sets and method calls through invoke, naming the class, an
 * object id and a native method. As a SlotProvider, getSlots returns the same six components again
 * as new instances, and getSlot returns null.
 */
package hummer.register;

import com.didiglobal.driver.core.sdk.hummer.component.DHummerBffRequestComponent;
import com.didiglobal.driver.core.sdk.hummer.component.DHummerCircleProgressComponent;
import com.didiglobal.driver.core.sdk.hummer.component.ElvishServiceComponent;
import com.didiglobal.driver.core.sdk.hummer.component.ExtServiceComponent;
import com.didiglobal.driver.core.sdk.hummer.component.LottieViewComponent;
import com.didiglobal.driver.core.sdk.hummer.component.TitleBarServiceComponent;

import hummer.factory.HummerContext;
import app.slot.SlotInfo;
import app.slot.SlotProvider;

import java.util.LinkedHashSet;
import java.util.Set;

public class HummerRegistry implements SlotProvider {
    /**
     * Each call creates fresh component instances and evaluates the script again on the given
     * context.
     */
    public static void registerComponents(HummerContext hummerContext) {
        // These registrations follow the same order as the classes in the script and the entries
        // in getSlots.
        hummerContext.registerComponent(new DHummerBffRequestComponent());
        hummerContext.registerComponent(new DHummerCircleProgressComponent());
        hummerContext.registerComponent(new ElvishServiceComponent());
        hummerContext.registerComponent(new ExtServiceComponent());
        hummerContext.registerComponent(new LottieViewComponent());
        hummerContext.registerComponent(new TitleBarServiceComponent());
        // Each setter stores the raw value in an underscore field, which its getter returns, then
        // sends the transSingleArg form to a set method: progress.currentProgress = 40 keeps 40 in
        // _currentProgress and invokes setCurrentProgress with the converted value. Instance
        // members pass this.objID, while the static members of the Elvish, Ext and TitleBar
        // services pass 0 as the id. Only parse2String, parseNumberSafety, getNumberPrecision and
        // getCommonParams return invoke's result; the others discard it. Two names change across
        // the bridge: redraw invokes reDraw, and onCompletion invokes onAnimationCompletion.
        hummerContext.evaluateJavaScript("var BffRequest = class BffRequest extends Base {\n    constructor(...args) {\n        super('BffRequest', ...args);\n    }\n    set bffId(arg) {\n        this._bffId = arg;\n        arg = transSingleArg(arg);\n        invoke('BffRequest', this.objID, 'setBffId', arg);\n    }\n    get bffId() {\n        return this._bffId;\n    }\n    set param(arg) {\n        this._param = arg;\n        arg = transSingleArg(arg);\n        invoke('BffRequest', this.objID, 'setParam', arg);\n    }\n    get param() {\n        return this._param;\n    }\n    send(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('BffRequest', this.objID, 'send', ...args);\n    }\n}\n__GLOBAL__.BffRequest = BffRequest;\nvar DHummerCircleProgress = class DHummerCircleProgress extends Base {\n    constructor(...args) {\n        super('DHummerCircleProgress', ...args);\n    }\n    set allProgress(arg) {\n        this._allProgress = arg;\n        arg = transSingleArg(arg);\n        invoke('DHummerCircleProgress', this.objID, 'setAllProgress', arg);\n    }\n    get allProgress() {\n        return this._allProgress;\n    }\n    set currentProgress(arg) {\n        this._currentProgress = arg;\n        arg = transSingleArg(arg);\n        invoke('DHummerCircleProgress', this.objID, 'setCurrentProgress', arg);\n    }\n    get currentProgress() {\n        return this._currentProgress;\n    }\n    redraw(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerCircleProgress', this.objID, 'reDraw', ...args);\n    }\n}\n__GLOBAL__.DHummerCircleProgress = DHummerCircleProgress;\nvar DHummerElvishService = class DHummerElvishService extends Base {\n    constructor(...args) {\n        super('DHummerElvishService', ...args);\n    }\n    static parse2String(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('DHummerElvishService', 0, 'parse2String', ...args);\n    }\n    static parseNumberSafety(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('DHummerElvishService', 0, 'parseNumberSafety', ...args);\n    }\n    static getNumberPrecision(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('DHummerElvishService', 0, 'getNumberPrecision', ...args);\n    }\n}\n__GLOBAL__.DHummerElvishService = DHummerElvishService;\nvar DHummerExtService = class DHummerExtService extends Base {\n    constructor(...args) {\n        super('DHummerExtService', ...args);\n    }\n    static getCommonParams(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('DHummerExtService', 0, 'getCommonParams', ...args);\n    }\n    static trackEvent(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerExtService', 0, 'trackEvent', ...args);\n    }\n    static hummerPageMonitorRealtime(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerExtService', 0, 'hummerPageMonitorRealtime', ...args);\n    }\n}\n__GLOBAL__.DHummerExtService = DHummerExtService;\nvar DHummerLottieView = class DHummerLottieView extends Base {\n    constructor(...args) {\n        super('DHummerLottieView', ...args);\n    }\n    set src(arg) {\n        this._src = arg;\n        arg = transSingleArg(arg);\n        invoke('DHummerLottieView', this.objID, 'setSrc', arg);\n    }\n    get src() {\n        return this._src;\n    }\n    set url(arg) {\n        this._url = arg;\n        arg = transSingleArg(arg);\n        invoke('DHummerLottieView', this.objID, 'setUrl', arg);\n    }\n    get url() {\n        return this._url;\n    }\n    playAnimation(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'playAnimation', ...args);\n    }\n    cancelAnimation(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'cancelAnimation', ...args);\n    }\n    setLoop(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'setLoop', ...args);\n    }\n    onDataReady(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'onDataReady', ...args);\n    }\n    onDataFailed(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'onDataFailed', ...args);\n    }\n    onCompletion(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerLottieView', this.objID, 'onAnimationCompletion', ...args);\n    }\n}\n__GLOBAL__.DHummerLottieView = DHummerLottieView;\nvar DHummerTitleBarService = class DHummerTitleBarService extends Base {\n    constructor(...args) {\n        super('DHummerTitleBarService', ...args);\n    }\n    static setTitle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'setTitle', ...args);\n    }\n    static addRightBtn(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'addRightBtn', ...args);\n    }\n    static setNavBarHidden(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'setNavBarHidden', ...args);\n    }\n    static setStatusBarStyle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'setStatusBarStyle', ...args);\n    }\n    static goBack(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'goBack', ...args);\n    }\n    static setNavigationBarStyle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('DHummerTitleBarService', 0, 'setNavigationBarStyle', ...args);\n    }\n}\n__GLOBAL__.DHummerTitleBarService = DHummerTitleBarService;\n", "biz_core.js");
    }

    /**
     * The six components that registerComponents registers, as a name space's package hands them
     * to a page.
     */
    @Override
    public Set getSlots() {
        // A LinkedHashSet keeps the same order as registerComponents. Each call builds new
        // instances, separate from any registered on a context.
        Set<Object> slots = new LinkedHashSet<>();
        slots.add(new DHummerBffRequestComponent());
        slots.add(new DHummerCircleProgressComponent());
        slots.add(new ElvishServiceComponent());
        slots.add(new ExtServiceComponent());
        slots.add(new LottieViewComponent());
        slots.add(new TitleBarServiceComponent());
        return slots;
    }

    /**
     * This package has no slot of its own.
     */
    @Override
    public SlotInfo getSlot() {
        return null;
    }
}
