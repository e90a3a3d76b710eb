/*
 * Shows readings from six pages of sensors that arrive as OSC messages on port 12000. oscEvent
 * stores the values in the fields. draw repaints them at 25 frames per second as six shaded
 * squares (one hall state per page) and six rows of numbers. A message sent to /pageN carries the
 * hall state as argument 0, followed by one integer for each slot of that page's array.
 */
import netP5.NetAddress;

import oscP5.OscMessage;
import oscP5.OscP5;

import processing.core.PApplet;
import processing.core.PFont;

public class LDQR_testFab extends PApplet {

  OscP5 oscP5;
  NetAddress myRemoteLocation;
  
  /**
   * Each field holds one page's hall state. setup starts them at 3, which fillHall draws as black,
   * the same as 2.
   */
  int hallPage1,hallPage2,hallPage3,hallPage4,hallPage5,hallPage6;
  
  /**
   * The array lengths set how many arguments each message needs after the state. For example,
   * page1 reads arguments 1 to 16, so a /page1 message carries 17 integers.
   */
  int[] page1 = new int[16];
  int[] page2 = new int[4];
  int[] page3 = new int[4];
  int[] page4 = new int[3];
  int[] page5 = new int[3];
  int[] page6 = new int[13];
  
  PFont f;
  
public void settings() {
  size(600, 250);
}
  
public void setup() {  
  frameRate(25);
  // oscP5 delivers each incoming message on this port to oscEvent.
  oscP5 = new OscP5(this,12000);
  
  hallPage1 = 3;
  hallPage2 = 3;
  hallPage3 = 3;
  hallPage4 = 3;
  hallPage5 = 3;
  hallPage6 = 3;
  
  f = createFont("SourceCodePro-Regular.ttf", 12);
  textFont(f);
}

public void draw() { 
  background(0);
  stroke(255);
  // The squares sit 20 pixels apart, from x = 20 to x = 120, in page order.
  fill(fillHall(hallPage1));
  rect(20,20,10,10);
  fill(fillHall(hallPage2));
  rect(40,20,10,10);
  fill(fillHall(hallPage3));
  rect(60,20,10,10);
  fill(fillHall(hallPage4));
  rect(80,20,10,10);
  fill(fillHall(hallPage5));
  rect(100,20,10,10);
  fill(fillHall(hallPage6));
  rect(120,20,10,10);
  
  fill(255);
  text("Capteurs effet hall",140,30);
  
  // Each row joins the values with a space after each one, so page2 holding 0,1,0,0 prints as
  // "Page 2: 0 1 0 0 ".
  String sensorsPage1 = "";
  for(int i = 0; i < page1.length; i++){
    sensorsPage1 += page1[i];
    sensorsPage1 += " ";
  }
  text("Page 1: "+sensorsPage1, 20, 60);

  String sensorsPage2 = "";
  for(int i = 0; i < page2.length; i++){
    sensorsPage2 += page2[i];
    sensorsPage2 += " ";
  }
  text("Page 2: "+sensorsPage2, 20, 90);

  String sensorsPage3 = "";
  for(int i = 0; i < page3.length; i++){
    sensorsPage3 += page3[i];
    sensorsPage3 += " ";
  }
  text("Page 3: "+sensorsPage3, 20, 120);

  String sensorsPage4 = "";
  for(int i = 0; i < page4.length; i++){
    sensorsPage4 += page4[i];
    sensorsPage4 += " ";
  }
  text("Page 4: "+sensorsPage4, 20, 150);

  String sensorsPage5 = "";
  for(int i = 0; i < page5.length; i++){
    sensorsPage5 += page5[i];
    sensorsPage5 += " ";
  }
  text("Page 5: "+sensorsPage5, 20, 180);

  String sensorsPage6 = "";
  for(int i = 0; i < page6.length; i++){
    sensorsPage6 += page6[i];
    sensorsPage6 += " ";
  }
  text("Page 6: "+sensorsPage6, 20, 210);
}


/**
 * Maps 0 to white (255), 1 to grey (125), and 2 or any other value to black (0). For example,
 * hallPage3 = 1 shades the third square grey.
 */
public int fillHall(int hallState){
  int theColor = 0;
  switch(hallState){
    case 0:
        theColor = 255;
        break;
    case 1:
        theColor = 125;
        break;
    case 2:
        theColor = 0;
        break;
    default:
        theColor = 0;
        break;
  }
  return theColor;
}

/* osc message incoming */
public void oscEvent(OscMessage theOscMessage) {
  println(theOscMessage);
  // A message whose address matches none of the six patterns is only printed.
  if(theOscMessage.checkAddrPattern("/page1")==true) {
    hallPage1 = theOscMessage.get(0).intValue();
    for(int i = 0; i<page1.length; i++)
      page1[i] = theOscMessage.get(i+1).intValue();
    return;
  } else if(theOscMessage.checkAddrPattern("/page2")==true) {
    // In this branch the array is filled before the state, unlike the other five branches.
    for(int i = 0; i<page2.length; i++)
      page2[i] = theOscMessage.get(i+1).intValue();
    hallPage2 = theOscMessage.get(0).intValue();
    return;
  } else if(theOscMessage.checkAddrPattern("/page3")==true) {
    hallPage3 = theOscMessage.get(0).intValue();
    for(int i = 0; i<page3.length; i++)
      page3[i] = theOscMessage.get(i+1).intValue();
    return;
  } else if(theOscMessage.checkAddrPattern("/page4")==true) {
    hallPage4 = theOscMessage.get(0).intValue();
    for(int i = 0; i<page4.length; i++)
      page4[i] = theOscMessage.get(i+1).intValue();
    return;
  } else if(theOscMessage.checkAddrPattern("/page5")==true) {
    hallPage5 = theOscMessage.get(0).intValue();
    for(int i = 0; i<page5.length; i++)
      page5[i] = theOscMessage.get(i+1).intValue();
    return;
  } else if(theOscMessage.checkAddrPattern("/page6")==true) {
    hallPage6 = theOscMessage.get(0).intValue();
    for(int i = 0; i<page6.length; i++)
      page6[i] = theOscMessage.get(i+1).intValue();
    return;
  }
}
  static public void main(String[] passedArgs) {
    // Runs full-screen on a black background. Any caller arguments are appended after the sketch
    // name.
    String[] appletArgs = new String[] { "--present", "--window-color=#000000", "--stop-color=#cccccc", "LDQR_testFab" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }

}
