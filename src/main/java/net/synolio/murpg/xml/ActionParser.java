/*
 * Reads an action XML document through SAX and builds an ActionList in the public actionlist
 * field. Each action element fills the current Action from its attributes. Option and bonus
 * elements inside it are collected into lists for that action. The closing action tag attaches
 * those lists, assigns a key from the shared GeneralData counter and starts a fresh Action. All
 * parsing happens inside the constructor, so actionlist is filled once construction returns.
 */
package net.synolio.murpg.xml;

import java.io.IOException;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.action.ActionList;
import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ActionParser extends DefaultHandler {

  public ActionList actionlist;
  /**
   * Receives the attributes of the action being read; it is replaced after each closing action
   * tag, so values do not carry over to the next action.
   */
  Action action;
  Option option;
  Bonus bonus;
  OptionList options;
  BonusList bonuses;

  /**
   * Used to parse the String XML file where
   * actions are stored.
   *
   * @param xmlFile The XML file to parse
   */
  public ActionParser(String xmlFile) {

    action = new Action();
    actionlist = new ActionList();

    options = new OptionList();
    option = new Option();

    bonuses = new BonusList();
    // use the default parser
    SAXParser parser = new SAXParser();
    parser.setContentHandler(this);

    try {
      // xmlFile is handed to the parser as a system identifier, and parsing runs synchronously
      // inside the constructor.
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
    // --- action
    if (qName.equals("action")) {
      // Starting new lists here means options or bonuses seen before this tag are not attached to
      // this action.
      options = new OptionList();
      bonuses = new BonusList();
      // Costs default to 0 when cost, cost_r or flat is absent; for example cost="3" with no
      // cost_r gives new Cost(3, 0).
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
	  boolean hasPACostW = false;
	  boolean hasPACostR = false;

      if (atts != null) {
        for (int i = 0; i < atts.getLength(); i++) {
          if (atts.getQName(i).equals("name")) {
            action.name = atts.getValue(i);
          }
          if (atts.getQName(i).equals("pa_name")) {
            // Any of pa_name, pa_cost, pa_cost_r or pa_flat sets hasPA, and the PA values are
            // written straight into the action.
            action.pa_name = atts.getValue(i);
            action.hasPA = true;
          }
          if (atts.getQName(i).equals("short")) {
            action.shortName = atts.getValue(i);
          }
          if (atts.getQName(i).equals("cost")) {
            cW = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("pa_cost")) {
            action.pa_cost.w = Integer.parseInt(atts.getValue(i));
            action.hasPA = true;
			hasPACostW = true;
          }
          if (atts.getQName(i).equals("pa_cost_r")) {
            action.pa_cost.r = Integer.parseInt(atts.getValue(i));
            action.hasPA = true;
			hasPACostR = true;
          }
          if (atts.getQName(i).equals("cost_r")) {
            cR = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("flat")) {
            cFlat = Integer.parseInt(atts.getValue(i));
          }
          if (atts.getQName(i).equals("pa_flat")) {
            action.pa_flat = Integer.parseInt(atts.getValue(i));
            action.hasPA = true;
          }
          if (atts.getQName(i).equals("pa_only")) {
            int t = Integer.parseInt(atts.getValue(i));
            // Only the value 1 sets onlyPA and usePA; any other number leaves both unchanged.
            if (t == 1) {
              action.onlyPA = true;
              action.usePA = true;
            }
          }
        }
      }
      // Flat and cost are assigned after the loop, so the order of attributes inside the tag does
      // not matter.
      action.flat = cFlat;
      action.cost = new Cost(cW, cR);
	}
    // --- option
    if (qName.equals("option")) {
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      option = new Option();
      option.cost = new Cost();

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
      option.cost.set(cW, cR);
      option.flat = cFlat;
    }
    // --- bonus
    if (qName.equals("bonus")) {
      int cW = 0;
      int cR = 0;
      int cFlat = 0;
      int cReadonly = 0;
      // Each bonus gets a new object; its readonly value is set later, in endElement.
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

    }
  }

  public void endElement(String namespaceURI,
                         String localName,
                         String qName) {

    // --- action
    if (qName.equals("action")) {

      // The lists gathered since the matching start tag become this action's own and are then
      // replaced for the next action.
      action.option = options;
      action.bonus = bonuses;
      // Post-increment gives this action the current counter value; with actionCounter at 4 this
      // action gets key 4 and the next gets 5.
      action.key = GeneralData.actionCounter++;
      actionlist.add(action);
      action = new Action();
      options = new OptionList();
      bonuses = new BonusList();

    }

    // --- option
    if (qName.equals("option")) {
      option.key = GeneralData.optionCounter++;
      // A clone of the option is stored rather than the option object itself.
      options.addOption((Option) option.clone());
    }
    // --- bonus
    if (qName.equals("bonus")) {
      bonus.key = GeneralData.bonusCounter++;
      // Every bonus read inside an action is stored with readonly set to 1.
      bonus.readonly = 1;
      bonuses.addBonus(bonus);
    }

  }

}
