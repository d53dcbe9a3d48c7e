/*
 * Parses an XML file with the Xerces SAX parser inside the constructor and adds one
 * PhysicalData(name, value) to physicaldata for each element whose qualified name is "physical". A
 * parse or read error is printed to standard error, and the list keeps whatever entries were read
 * before it.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.physical.PhysicalData;
import net.synolio.murpg.data.physical.PhysicalDataList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a PhysicalDataList: one PhysicalData per physical element.
 */
public class PhysicalDataParser extends DefaultHandler {

  public PhysicalDataList physicaldata;

  public PhysicalDataParser(String xmlFile) {

    physicaldata = new PhysicalDataList();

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

    // --- physical
    if (qName.equals("physical")) {
      // A missing name or value attribute leaves an empty string, and other attributes are
      // ignored. Matching is on the qualified name, so a prefixed element name does not count.
      String name = "";
      String value = "";
      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("value")) {
            value = atts.getValue(i);
          }
        }
      }
      physicaldata.add(new PhysicalData(name, value));
    }
  }

}
