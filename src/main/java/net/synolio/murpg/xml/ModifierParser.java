/*
 * Reads modifier elements through SAX into the public modlist and tags each with the challenge
 * flag given to the constructor. A modifier's attributes fill the current Modifier, and option
 * elements inside it collect into a fresh OptionList. The closing modifier tag attaches that list,
 * assigns a key from GeneralData.modifierCounter and starts a new Modifier.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.modifier.Modifier;
import net.synolio.murpg.data.modifier.ModifierList;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ModifierParser extends DefaultHandler {

  public ModifierList modlist;
  public Modifier mod;
  public Option option;
  public OptionList options;
  /**
   * This value is copied into every modifier this parser reads, so one parser yields modifiers
   * that are all challenge or all non-challenge.
   */
  public boolean isChallenge;

  public ModifierParser(String xmlFile, boolean isC) {

    modlist = new ModifierList();

    mod = new Modifier();
    option = new Option();
    options = new OptionList();

    isChallenge = isC;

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

    // --- modifier
    if (qName.equals("modifier")) {
      // Starting a new list here drops any options that appeared before this modifier tag.
      options = new OptionList();
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      // The multi value defaults to 0 when absent and is parsed as a decimal.
      double cMulti = 0;
      int cnoAn = 0;

      //modifier comes from challenge?
      mod.isChallenge = isChallenge;

      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {

          if (atts.getQName(i).equals("name")) {
            mod.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("short")) {
            mod.shortName = atts.getValue(i);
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
          if (atts.getQName(i).equals("multi")) {
            cMulti = Double.parseDouble(atts.getValue(i));
          }
          if (atts.getQName(i).equals("multiply_cost_by_mn")) {
            // multiplyByMn is set only when the attribute is present; otherwise the Modifier keeps
            // its own value.
            mod.multiplyByMn = Integer.parseInt(atts.getValue(i));
          }

        }

      }


      mod.flat = cFlat;
      mod.cost = new Cost(cW, cR);
      mod.multi = cMulti;
      mod.noAN = cnoAn;
    }

    // --- option
    if (qName.equals("option")) {
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      // Each option gets a new Option and a new Cost, so missing cost attributes give Cost(0, 0).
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
        }
      }
      option.cost = new Cost(cW, cR);
      option.flat = cFlat;
    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    // --- modifier
    if (qName.equals("modifier")) {
      mod.option = options;
      // Post-increment gives this modifier the current value of the static counter and advances it
      // for the next modifier.
      mod.key = GeneralData.modifierCounter++;
      modlist.add(mod);
      mod = new Modifier();

      options = new OptionList();

    }

    // --- option
    if (qName.equals("option")) {
      option.key = GeneralData.optionCounter++;
      // The option joins the list of the modifier that is open, and it becomes part of that
      // modifier when the modifier closes.
      options.addOption(option);
    }
  }

}
