// Stand-in for the oscP5 library's OscP5: receives OSC on a UDP port through JavaOSC
// and hands each message to the parent's oscEvent(OscMessage).
package oscP5;

import com.illposed.osc.OSCBadDataEvent;
import com.illposed.osc.OSCMessage;
import com.illposed.osc.OSCPacketEvent;
import com.illposed.osc.OSCPacketListener;
import com.illposed.osc.transport.OSCPortIn;
import java.lang.reflect.Method;

public class OscP5 {

  public OscP5(Object parent, int port) {
    try {
      Method oscEvent = parent.getClass().getMethod("oscEvent", OscMessage.class);
      OSCPortIn in = new OSCPortIn(port);
      in.addPacketListener(new OSCPacketListener() {
        public void handlePacket(OSCPacketEvent e) {
          try {
            // Bundles fail this cast and are only logged; oscP5 unpacks them.
            oscEvent.invoke(parent, new OscMessage((OSCMessage) e.getPacket()));
          } catch (Exception x) {
            x.printStackTrace();
          }
        }
        public void handleBadData(OSCBadDataEvent e) {
        }
      });
      in.startListening();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
