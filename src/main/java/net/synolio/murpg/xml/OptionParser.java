/*
 * Reads a flat document of option elements through SAX into the public options list. startElement
 * builds a new Option from the attributes, including the action_only and modifier_only values.
 * endElement gives the option a key from GeneralData.optionCounter and appends it.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OptionParser extends DefaultHandler {

  /**
   * Holds the options in document order, each with its own key from the shared counter.
   */
  public OptionList options;
  public Option option;

  public OptionParser(String xmlFile) {

    options = new OptionList();
    option = new Option();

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

  public void startElement(String uri, String local, String qName,
                           Attributes atts) {
    // --- option
    if (qName.equals("option")) {
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      int cActionOnly = 0;
      int cModifierOnly = 0;

      // A fresh Option for each element keeps the option already added from being overwritten.
      option = new Option();
      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            option.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("short")) {
            option.shortName = atts.getValue(i);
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
          if (atts.getQName(i).equals("modifier_only")) {
            // action_only and modifier_only are stored as the numbers given, for example
            // modifier_only="1" stores 1; they are not limited to 0 or 1.
            cModifierOnly = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("action_only")) {
            cActionOnly = Integer.parseInt(atts.getValue(i));
          }

        }
      }
      // Missing cost, cost_r, flat, action_only and modifier_only attributes end up as 0.
      option.cost = new Cost(cW, cR);
      option.flat = cFlat;
      option.actionOnly = cActionOnly;
      option.modifierOnly = cModifierOnly;
    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    // --- option
    if (qName.equals("option")) {
      // optionCounter is also used by the other parsers, so keys here continue after options and
      // bonuses read earlier; with the counter at 7 this option gets 7.
      option.key = GeneralData.optionCounter++;
      options.addOption(option);
    }
  }

}
