/*
 * Tests File export and save without real dialogs: a Chooser is put into the menu bar's filec
 * field, and it approves one chosen call with a preset file. The export test reads the text back
 * from the written PDF with pdfText. The save test reads the object stream back. The failure test
 * waits from the test thread for the error dialog and then closes it.
 */
package net.synolio.murpg.gui;

import static net.synolio.murpg.gui.Driver.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.Action;
import net.synolio.murpg.data.character.Character;
import net.synolio.murpg.data.character.CharacterList;
import net.synolio.murpg.data.equipment.Equipment;
import net.synolio.murpg.data.physical.PhysicalData;

/**
 * File > Export as PDF... and File > Save ..., with the menu's chooser answering with a file.
 */
public class FileMenuTest {

    /** Approves the dialog only at call number approveAt, with file; cancels all others. */
    static class Chooser extends JFileChooser {
        int calls;
        int approveAt;
        File file;

        Chooser(int approveAt, File file) {
            this.approveAt = approveAt;
            this.file = file;
        }

        public int showSaveDialog(Component parent) {
            // calls counts every dialog shown, starting at 0. With approveAt 2, calls 0 and 1 are
            // cancelled, call 2 is approved, and later calls are cancelled again.
            return calls++ == approveAt ? APPROVE_OPTION : CANCEL_OPTION;
        }

        public File getSelectedFile() {
            return file;
        }
    }

    @Test(timeout = 120000)
    public void exportWritesOnePdfPerApprovedCharacter() throws Exception {
        File pdf = File.createTempFile("murpg", ".pdf");
        // Only the name is kept. If the export writes nothing, reading the file fails.
        pdf.delete();
        Chooser chooser = edt(() -> {
            Character c = buildCharacter();
            ((PhysicalData) c.physical.get(0)).value = "Nova & <Co>";
            // Approving the call at charindex counts on one dialog per character in list order.
            // The calls assertion below checks the count of dialogs.
            Chooser ch = new Chooser(GeneralData.charindex, pdf);
            ((Menu) GeneralData.mainframe.getJMenuBar()).filec = ch;
            return ch;
        });
        // The export runs in a second edt call, after the setup call has finished.
        edt(() -> menu("Export as PDF..."));
        assertEquals(GeneralData.character.size(), chooser.calls);
        String text = pdfText(pdf);
        for (String line : new String[] {"name: Nova & <Co>", "int: 5", "Melee Attack: 4",
                "Bonus: Accurate", "- Fencing", "+3 Armour", "Phobia (+2)"}) {
            assertTrue(line + " in " + text, text.contains(line));
        }
    }

    @Test(timeout = 60000)
    public void saveWritesTheCharacterListThatReadsBack() throws Exception {
        File saved = File.createTempFile("murpg", ".dat");
        int index = edt(() -> {
            buildCharacter();
            ((Menu) GeneralData.mainframe.getJMenuBar()).filec = new Chooser(0, saved);
            menu("Save ...");
            return GeneralData.charindex;
        });
        CharacterList read;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved))) {
            read = (CharacterList) in.readObject();
        }
        // The new character is the last one, so the list written has index + 1 entries.
        assertEquals(index + 1, read.size());
        Character c = (Character) read.get(index);
        assertEquals("Nova", ((PhysicalData) c.physical.get(0)).value);
        assertEquals("Fencing", ((Action) c.actions.get(0)).spec.get(0).toString());
        assertEquals(GeneralData.equipment.get(1).toString(), c.equipment.get(0).toString());
        assertEquals(((Equipment) GeneralData.equipment.get(1)).costDollar,
                ((Equipment) c.equipment.get(0)).costDollar, 0.0);
    }

    @Test(timeout = 60000)
    public void failedSaveIsReported() throws Exception {
        // The "gone" folder is never created, so opening the file for writing fails with
        // FileNotFoundException, which the dialog must show.
        File missing = new File(Files.createTempDirectory("murpg").toFile(), "gone/murpg.dat");
        edt(() -> ((Menu) GeneralData.mainframe.getJMenuBar()).filec = new Chooser(0, missing));
        // invokeLater is used because the error dialog is modal: waiting for the menu call would
        // block until the dialog closed. Later edt calls still run while the dialog is open.
        SwingUtilities.invokeLater(() -> menu("Save ..."));
        Dialog error = null;
        // This polls every 50 ms. If no dialog appears, the test's timeout ends the wait.
        while (error == null) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && ((Dialog) w).getTitle().equals("Save")) error = (Dialog) w;
            }
        }
        Dialog shown = error;
        String message = edt(() -> find(shown, JOptionPane.class, 0).getMessage().toString());
        assertTrue(message, message.contains("FileNotFoundException"));
        // Disposing the dialog lets the queued menu call finish.
        edt(() -> { shown.dispose(); return null; });
    }

    /** The text lines of the PDF's Flate-compressed page streams. */
    static String pdfText(File file) throws Exception {
        byte[] pdf = Files.readAllBytes(file.toPath());
        // ISO-8859-1 maps each byte to one char, so the offsets found in raw also index the byte
        // array pdf.
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        Matcher stream = Pattern.compile("(?<!end)stream\r?\n").matcher(raw);
        Pattern line = Pattern.compile("\\[(.*)\\] TJ");
        // Matches one parenthesized literal, letting escaped characters such as \) through without
        // ending it.
        Pattern string = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)");
        while (stream.find()) {
            String content = new String(new InflaterInputStream(new ByteArrayInputStream(pdf,
                    stream.end(), pdf.length - stream.end())).readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher l = line.matcher(content);
            while (l.find()) {
                Matcher s = string.matcher(l.group(1));
                while (s.find()) text.append(s.group(1).replaceAll("\\\\(.)", "$1")).append(' ');
                text.append('\n');
            }
        }
        // Joining adds a space after every literal. This removes the one left before each line
        // end.
        return text.toString().replace(" \n", "\n");
    }
}
