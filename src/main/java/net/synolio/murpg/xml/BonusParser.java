/*
 * Reads a document of bonus elements through SAX into the public bonuses list, one Bonus per
 * element. startElement builds the Bonus from its attributes, and endElement keys it and appends
 * it, so each bonus is complete before it is added.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.cost.Cost;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BonusParser extends DefaultHandler {

  public BonusList bonuses;
  public Bonus bonus;

  public BonusParser(String xmlFile) {

    bonuses = new BonusList();
    bonus = new Bonus();

    // use the default parser
    SAXParser parser = new SAXParser();
    parser.setContentHandler(this);

    try {
      parser.parse(xmlFile);
    } catch (SAXException e) {
      // Errors are only printed, and the constructor returns with the bonuses read so far.
      System.err.println(e);
    } catch (IOException e) {
      System.err.println(e);
    }

  }

  public void startElement(String uri, String local, String qName,
                           Attributes atts) {

    // --- add bonus
    if (qName.equals("bonus")) {
      // Missing numeric attributes count as 0; free="1" gives readonly 1, and no free attribute
      // leaves readonly at 0.
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      int cReadonly = 0;
      bonus = new Bonus();
      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            bonus.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("short")) {
            bonus.shortName = atts.getValue(i);
          }
          if (atts.getQName(i).equals("cost")) {
            cW = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("cost_r")) {
            cR = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("flat")) {
            cFlat = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("free")) {
            cReadonly = Integer.parseInt(atts.getValue(i));
          }
        }
      }
      bonus.cost = new Cost(cW, cR);
      bonus.flat = cFlat;
      bonus.readonly = cReadonly;
    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    // --- bonus
    if (qName.equals("bonus")) {
      // Keys come from GeneralData.optionCounter, so bonuses read here share one number sequence
      // with options; with the counter at 10 this bonus gets 10 and the next option or bonus gets
      // 11.
      bonus.key = GeneralData.optionCounter++;
      bonuses.addBonus(bonus);
    }
  }

}
