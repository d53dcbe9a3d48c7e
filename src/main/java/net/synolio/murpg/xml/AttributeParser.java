/*
 * Reads an attribute XML document through SAX into the public attributelist. Each attribute
 * element fills the current Attribute, and its nested option elements are gathered into a list.
 * The closing tag attaches that list, gives the attribute a key from a counter local to this
 * parser, marks it as an attribute and starts a new one.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.attribute.Attribute;
import net.synolio.murpg.data.attribute.AttributeList;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AttributeParser extends DefaultHandler {

  public AttributeList attributelist;
  Attribute attribute;
  Option option;
  OptionList options;

  /**
   * Attributes get keys 0, 1, 2 and so on in document order, restarting at 0 for each
   * AttributeParser. Option keys instead come from the static GeneralData counter.
   */
  int keycounter;

  public AttributeParser(String xmlFile) {

    attribute = new Attribute();
    attributelist = new AttributeList();
    options = new OptionList();
    option = new Option();

    keycounter = 0;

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

    // --- attribute
    if (qName.equals("attribute")) {
      options = new OptionList();
      int cW = 0;
      int cR = 0;
      // The multiplier defaults to 1 when the multiply attribute is missing.
      int cM = 1;
      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            attribute.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("short")) {
            attribute.shortName = atts.getValue(i);
          }
          if (atts.getQName(i).equals("cost")) {
            cW = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("multiply")) {
            cM = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("var")) {
            attribute.var = atts.getValue(i);
          }
        }
      }
      attribute.multi = cM;
    }

    // --- option
    if (qName.equals("option")) {
      int cW = 0;
      int cR = 0;
      int flat = 0;
      // A missing multiply attribute leaves the option multiplier at 1.0; here multiply is read as
      // a decimal, for example multiply="1.5".
      double cMulti = 1.0;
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
            flat = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("multiply")) {
            cMulti = Double.parseDouble(atts.getValue(i));
          }
        }
        // These assignments sit inside the null check and write into the option's existing cost
        // object rather than a new Cost.
        option.cost.w = cW;
        option.cost.r = cR;
        option.flat = flat;
        option.multi = cMulti;
      }
    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    // --- attribute
    if (qName.equals("attribute")) {
      attribute.option = options;
      // With two attributes already stored, keycounter is 2 and this attribute gets key 2.
      attribute.key = keycounter;
      attribute.isAttribute = true;
      attributelist.addAttribute(attribute);
      attribute = new Attribute();
      options = new OptionList();
      keycounter++;
    }
    // --- option
    if (qName.equals("option")) {
      option.key = GeneralData.optionCounter++;
      // The option joins the list of the enclosing attribute, and that attribute's closing tag
      // attaches the list.
      options.addOption(option);
    }
  }


}
