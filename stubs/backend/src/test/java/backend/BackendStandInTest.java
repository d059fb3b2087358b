package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;

/** The app's socket.io client (2.1.0, Socket.IO v4) talks to the stand-in: acked and plain events. */
public class BackendStandInTest {
    @Test
    public void socketEventsAnswerThroughAckOrReplyEvent() throws Exception {
        BackendStandIn backend = BackendStandIn.start(0, 0);
        Socket socket = IO.socket("http://localhost:" + backend.getSocketPort());
        try {
            BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);
            socket.on("sendMailApp", args -> answers.add(args[0]));
            socket.connect();
            Ack ack = args -> answers.add(args[0]);
            socket.emit("login", new JSONObject().put("fleetId", "demo").put("userName", "drv-1"), ack);
            JSONObject login = (JSONObject) answers.poll(10, TimeUnit.SECONDS);
            assertEquals(200, login.getInt("returnCode"));
            assertEquals("Demo Fleet", login.getJSONObject("response").getString("fleetName"));

            socket.emit("getFlightInfo", new JSONObject().put("ident", "xa123").put("departuretime", 1_000_000_000L), ack);
            JSONObject flight = (JSONObject) answers.poll(10, TimeUnit.SECONDS);
            assertEquals("XA123", flight.getString("ident"));
            assertEquals(1_000_000_000L + 95 * 60, flight.getLong("arrivaltime"));

            socket.emit("sendMailApp", new JSONObject().put("email", " a@b.example ").put("from", "2024-01-01 00:00:00")
                    .put("to", "2024-01-31 23:59:59").put("driverId", "drv-2"));
            JSONObject mail = (JSONObject) answers.poll(10, TimeUnit.SECONDS);
            assertEquals(3, mail.getJSONObject("response").getInt("tickets"));
            assertTrue(backend.mails.get(0).get("email").getAsString().equals("a@b.example"));
        } finally {
            socket.close();
            backend.stop();
        }
    }
}
