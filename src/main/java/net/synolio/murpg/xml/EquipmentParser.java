/*
 * Reads equipment elements through SAX into the public equlist. The attributes of each equipment
 * tag are written into the current Equipment. The closing tag gives it a key from
 * GeneralData.equipmentCounter, appends it and starts a new one.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.data.equipment.EquipmentList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EquipmentParser extends DefaultHandler {

  public EquipmentList equlist;
  public Equipment equ;

  /**
   * Used to parse the String XML file where
   * equipment is stored.
   *
   * @param xmlFile The XML file to parse
   */
  public EquipmentParser(String xmlFile) {
    equlist = new EquipmentList();
    equ = new Equipment();

    // use the default parser
    SAXParser parser = new SAXParser();
    parser.setContentHandler(this);

    try {
      parser.parse(xmlFile);
    } catch (SAXException e) {
      System.err.println(e);
    } catch (IOException e) {
      System.err.println(e);
    }

  }

  /**
   * Overwritten SAX Handler.
   */
  public void startElement(String uri, String local, String qName,
                           Attributes atts) {

    // Only name, cost, cost_r and cost_d are read, and absent ones keep whatever a new Equipment
    // holds. cost_d is parsed as a decimal and the others as integers.
    if (qName.equals("equipment")) {
      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            equ.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("cost")) {
            // Values go straight into the existing cost object of equ rather than into a new Cost.
            equ.cost.w = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("cost_r")) {
            equ.cost.r = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("cost_d")) {
            equ.costDollar = Double.parseDouble(atts.getValue(i));
          }
        }
      }
    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    if (qName.equals("equipment")) {
      // With equipmentCounter at 0, the first item gets key 0 and the counter moves to 1.
      equ.key = GeneralData.equipmentCounter++;
      equlist.add(equ);
      // Replacing equ after adding it keeps the stored item from being overwritten by the next
      // element's attributes.
      equ = new Equipment();
    }
  }

}
