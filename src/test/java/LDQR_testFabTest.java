/*
 * Starts the sketch once for all tests, sends it OSC messages over loopback UDP, and polls its
 * public fields, pixels or printed output until the expected effect appears or ten seconds pass.
 */
import static org.junit.Assert.*;

import com.illposed.osc.OSCMessage;
import com.illposed.osc.transport.OSCPortOut;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

public class LDQR_testFabTest {

  static LDQR_testFab sketch = new LDQR_testFab();

  @BeforeClass
  public static void start() throws Exception {
    PApplet.runSketch(new String[] {"LDQR_testFab"}, sketch);
    // Blocks until f is set, so no test sends messages before the sketch reaches that point.
    waitFor(() -> sketch.f != null);
  }

  static void waitFor(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      // Fails the test once the 10 000 ms deadline passes; otherwise rechecks every 10 ms.
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  static void send(String addr, int... vals) throws Exception {
    List<Object> args = new ArrayList<>();
    for (int v : vals) args.add(v);
    // Opens a new port for each call and closes it after one message; every int becomes one OSC
    // argument.
    OSCPortOut out = new OSCPortOut(InetAddress.getLoopbackAddress(), 12000);
    out.send(new OSCMessage(addr, args));
    out.close();
  }

  @Test
  public void receivesAndShowsPages() throws Exception {
    // The first argument is expected in hallPage1 and the next sixteen in page1, so page1[15]
    // holds 16.
    send("/page1", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
    send("/page2", 1, 5, 6, 7, 8);
    waitFor(() -> sketch.hallPage2 == 1);
    assertEquals(0, sketch.hallPage1);
    assertEquals(16, sketch.page1[15]);
    assertArrayEquals(new int[] {5, 6, 7, 8}, sketch.page2);
    waitFor(() -> sketch.get(45, 25) == 0xFF7D7D7D);

    // /page7 is sent first, so once hallPage3 reads 2 the asserts check that it left the page 1
    // and page 2 values unchanged.
    send("/page7", 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    send("/page3", 2, 1, 1, 1, 1);
    waitFor(() -> sketch.hallPage3 == 2);
    assertEquals(0, sketch.hallPage1);
    assertEquals(1, sketch.hallPage2);
    assertEquals(16, sketch.page1[15]);
    assertArrayEquals(new int[] {5, 6, 7, 8}, sketch.page2);
  }

  @Test
  public void printsEachMessage() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush pushes printed text into buf at once, so the polling check can see it.
    System.setOut(new PrintStream(buf, true));
    try {
      send("/page4", 1, 2, 3, 4);
      waitFor(() -> buf.toString().contains("/page4"));
    } finally {
      // Restored even after a timeout, so later tests print normally.
      System.setOut(old);
    }
  }

  @Test
  public void fillHallColours() {
    // 0 maps to 255 and 1 to 125, while 2 and 7 both give 0.
    assertEquals(255, sketch.fillHall(0));
    assertEquals(125, sketch.fillHall(1));
    assertEquals(0, sketch.fillHall(2));
    assertEquals(0, sketch.fillHall(7));
  }
}
