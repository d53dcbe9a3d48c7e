package net.synolio.murpg.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

 /**
  * File chooser filter that shows directories and PDF files.
  */

public class PDFFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
	}

	public String getDescription() {
		return "PDF files (*.pdf)";
	}
}
