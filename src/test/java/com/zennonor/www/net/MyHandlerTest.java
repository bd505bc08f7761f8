/*
 * Drives MyHandler end to end. Each case sends a real OkHttp request with a handler as its
 * callback, then blocks in waitUntil until the handler's listener has stored the ResultData it
 * delivers. The helper call is the path all cases share, and it checks on every delivery that the
 * listener runs on the main looper's thread. The cases cover a typed JSON page, a raw string
 * result when no type is given, a refusal code in the reply, a body that is not JSON, and a
 * connection that closes before the declared body length has arrived.
 */
package com.zennonor.www.net;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.AppTest;
import com.zennonor.www.bean.GoodsBean;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * MyHandler turning the stand-in's replies into ResultData, delivered on the main looper.
 */
public class MyHandlerTest extends AppTest {

    /** Requests url through a MyHandler of this type; the ResultData it delivers. */
    private static ResultData call(String url, Type type) {
        // A one-slot array lets the lambda store the result, because captured locals must be
        // effectively final. A null slot means nothing has been delivered yet, which is the
        // condition the wait below polls.
        ResultData[] got = new ResultData[1];
        MyHandler handler = new MyHandler(type);
        handler.setListener(data -> {
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            got[0] = data;
        });
        // enqueue runs the request on OkHttp's own threads with the handler as the Callback, so
        // the result reaches the listener only through the handler.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(handler);
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void replyBecomesResultDataOfThePresentersType() {
        ResultData page = call(UrlConfig.URL_GET_GOODS + "?pageNo=1&pageSize=5", new TypeToken<List<GoodsBean>>() {
        }.getType());
        assertEquals(ErrorCode.SUCCESS, page.getC());
        assertEquals("", page.getI());
        List<GoodsBean> goods = (List<GoodsBean>) page.getResult();
        assertEquals(5, goods.size());
        assertTrue(page.getTotal() > 5);
        assertFalse(goods.get(0).getItemtitle().isEmpty());

        // With a null type the result stays the raw body string, here a JSON array of strings, so
        // only its opening characters are checked.
        assertTrue(((String) call(UrlConfig.URL_GET_HOT_WORD, null).getResult()).startsWith("[\""));

        ResultData refused = call(UrlConfig.URL_MAIN_DIALOG, null);
        assertEquals(ErrorCode.ERROR_LOGIN_AGAIN, refused.getC());
        assertEquals("登录已失效，请重新登录", refused.getI());
    }

    @Test
    public void bodyThatIsNotJsonGivesJsonErr() {
        assertEquals(ErrorCode.JSON_ERR, call(host() + "/views/kefu.html", String.class).getC());
    }

    @Test
    public void bodyCutShortIsDeliveredAsAnError() throws Exception {
        // Port 0 picks a free port, and the backlog of 1 is bound to loopback only. The socket
        // closes when the try block ends.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (!request.readLine().isEmpty()) ;
                    // Declares 100 body bytes but sends only five, and closing the socket cuts the
                    // body short. The assertion below expects SYSTEM_ERR here, not JSON_ERR.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"c\":".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            assertEquals(ErrorCode.SYSTEM_ERR, call("http://127.0.0.1:" + cut.getLocalPort() + "/", null).getC());
        }
    }
}
