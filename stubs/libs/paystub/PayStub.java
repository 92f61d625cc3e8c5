// Stand-in for the WeChat Pay / UnionPay payment SDKs.
// unpaid; only a test sets paid, and then it tells the server's pay.notify that the transaction was paid.
package paystub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PayStub {

    public static volatile boolean paid = false;

    private PayStub() {
    }

    /**
     * Blocking. channel 0 = WeChat Pay, 1 = UnionPay. Answers false and does nothing while paid is false.
     */
    public static boolean pay(String notifyUrl, String transactionNo, int channel) {
        if (!paid) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] body = ("{\"payTransactionNo\":\"" + transactionNo + "\",\"channel\":" + channel + "}")
                    .getBytes(StandardCharsets.UTF_8);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
