package com.didi.payment.base.provider;

import static org.junit.Assert.assertEquals;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The wallet's Dart HTTP calls (bizName "walletFlutter", the service table's alias) go to the
 * wallet server whatever host Dart names, and its answer comes back read from its errno, errmsg
 * and data.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHttpProviderFTest {

    private WalletServer server;
    private FlutterEngine engine;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(RuntimeEnvironment.getApplication().getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        if (engine != null) {
            engine.destroy();
        }
    }

    @Test
    public void theWalletsDartCallsAreAnsweredByTheWalletServer() throws Exception {
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "ibg_rpc_service");
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        Map<String, Object> args = new HashMap<>();
        args.put("bizName", "walletFlutter");
        args.put("host", "https://wallet.invalid");
        args.put("url", "/api/v0/verification/getPenaltyInfo");
        args.put("method", 2);
        args.put("params", Map.of("governanceId", "g-none"));
        dart.invokeMethod("request", args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add(errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
        Map<?, ?> answer = (Map<?, ?>) answers.poll(10, TimeUnit.SECONDS);

        assertEquals(WalletServer.ERRNO_NO_CASE, answer.get("errorCode"));
        assertEquals("No penalty case found", answer.get("errorMsg"));
        assertEquals(true, answer.get("platformError"));
    }
}
