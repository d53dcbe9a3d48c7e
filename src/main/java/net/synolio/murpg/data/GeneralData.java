/*
 * Holds the program's shared state in public static fields: lists read from XML files under
 * ./data, the character list, and the Swing parts the main window is built from. Every field is
 * set up when the class is first used, in the order written, so each list field reads the list
 * from the parser declared just above it. Moving a list above its parser would leave it null. The
 * frames and panels are built in that same step, so the first use should come from the
 * event-dispatching thread, as the startup code does.
 */
package net.synolio.murpg.data;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.synolio.murpg.data.action.ActionList;
import net.synolio.murpg.data.action.SpecList;
import net.synolio.murpg.data.attribute.AttributeList;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.character.CharacterList;
import net.synolio.murpg.data.cost.CostTable;
import net.synolio.murpg.data.equipment.EquipmentList;
import net.synolio.murpg.data.modifier.ModifierList;
import net.synolio.murpg.data.option.OptionList;
import net.synolio.murpg.data.physical.PhysicalDataList;
import net.synolio.murpg.gui.StatusLine;
import net.synolio.murpg.gui.character.CharacterPreviewFrame;
import net.synolio.murpg.gui.character.CharacterTab;
import net.synolio.murpg.xml.ActionParser;
import net.synolio.murpg.xml.AttributeParser;
import net.synolio.murpg.xml.BonusParser;
import net.synolio.murpg.xml.EquipmentParser;
import net.synolio.murpg.xml.ModifierParser;
import net.synolio.murpg.xml.OptionParser;
import net.synolio.murpg.xml.PhysicalDataParser;

public class GeneralData {
    public static int optionCounter=0;
    public static int bonusCounter=0;
    public static int modifierCounter=0;
    public static int specCounter=0;
    public static int actionCounter=0;
    public static int equipmentCounter=0;

    public static boolean showAN=true;
    
    /**
     * The paths are relative, so the files are looked up from the working directory the program
     * starts in.
     */
    public static final AttributeParser attributeparser=new AttributeParser("./data/attribute.xml");
    public static final AttributeList attribute=attributeparser.attributelist;
    public static final ActionParser actionparser=new ActionParser("./data/actions.xml");
    public static final ActionList actions=actionparser.actionlist;
    public static final BonusParser bonusparser=new BonusParser("./data/bonus.xml");
    public static final BonusList bonuses=bonusparser.bonuses;
    public static final PhysicalDataParser physicalparser=new PhysicalDataParser("./data/physical.xml");
    public static final PhysicalDataList physicaldata=physicalparser.physicaldata;
    public static final OptionParser optionparser=new OptionParser("./data/options.xml");
    public static final OptionList actionoptions=optionparser.options;
    public static final ModifierParser modparser=new ModifierParser("./data/modifier.xml",false);
    public static final ModifierList modifiers=modparser.modlist;
    /**
     * The same parser class reads both modifier.xml and challenges.xml; only the boolean flag
     * differs between the two.
     */
    public static final ModifierParser chaparser=new ModifierParser("./data/challenges.xml",true);
    public static final ModifierList challenges=chaparser.modlist;
    public static final EquipmentParser equparser=new EquipmentParser("./data/equipment.xml");
    public static final EquipmentList equipment=equparser.equlist;
    
    /**
     * Not final, so the whole list can be replaced; code that reads GeneralData.character each
     * time sees the new one.
     */
    public static CharacterList character=new CharacterList();
    public static final StatusLine statusline=new StatusLine();
    public static final JPanel charpane=new JPanel(new FlowLayout(FlowLayout.LEFT));
    public static final CostTable costtable=new CostTable();
    public static final JFrame mainframe=new JFrame("MURPG");
    public static final CharacterTab charactertab=new CharacterTab();
    public static final SpecList spec=new SpecList();
    
    public static CharacterPreviewFrame characterpreview;

    /**
     * Index into character of the selected character; Action.toString reads it to decide how to
     * label an action.
     */
    public static int charindex=0;
}
