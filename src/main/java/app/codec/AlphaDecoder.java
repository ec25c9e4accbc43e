package app.codec;

import alpha.AlphaEngine;
import appconfig.AppContextHolder;
import decoder.DecodeParams;
import decoder.Decoder;
import logging.Logger;

/**
 * Lazily creates the engine on the first decode call, then processes the data of every call.
 */
public class AlphaDecoder implements Decoder {
    private AlphaEngine decoder;
    private int status;

    @Override
    public int decode(byte[] data, int offset , int length, DecodeParams options) {
        // The first call initialises the engine before its data is processed.
        if (decoder == null) {
            decoder = new AlphaEngine(AppContextHolder.getAppContext());
            status = decoder.init();
            Logger.log("alpha initFlag===" + status);
        }
        // Every call returns the status from init, not a result of processing.
        decoder.process(data, offset, length, options.output);
        return status;
    }

    @Override
    public void stop() {
        // Releasing and clearing lets the next decode call build and init a fresh engine.
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }
}
