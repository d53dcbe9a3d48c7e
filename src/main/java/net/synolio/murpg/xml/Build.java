package net.synolio.murpg.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;

import javax.swing.JOptionPane;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import net.synolio.murpg.data.GeneralData;

import org.apache.avalon.framework.ExceptionUtil;
import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.apps.FOPException;
import org.apache.fop.configuration.ConfigurationReader;
import org.apache.fop.messaging.MessageHandler;
import org.xml.sax.InputSource;

/**
 * Turns an XML string into a PDF: an XSLT stylesheet produces XSL-FO, which FOP renders.
 */
public class Build {

	public void convertXML2PDF(String xmlin, File xslt, File pdf)
			throws IOException, FOPException, TransformerException {

		Driver driver = new Driver();
		Logger logger = new ConsoleLogger(ConsoleLogger.LEVEL_FATAL);
		driver.setLogger(logger);
		MessageHandler.setScreenLogger(logger);
		driver.setRenderer(Driver.RENDER_PDF);

		// Opening the file creates or truncates it before the transformation starts, so a failed
		// run leaves a partial file.
		OutputStream out = new FileOutputStream(pdf);

		try {
			driver.setOutputStream(out);

			TransformerFactory factory = TransformerFactory.newInstance();
			// The generated FO is sent as SAX events straight to the FOP driver, with no
			// intermediate FO file.
			Transformer transformer = factory.newTransformer(new StreamSource(
					xslt));

			// Setup input for XSLT transformation
			Source src = new StreamSource(new StringReader(xmlin));
			// Resulting SAX events (the generated FO) must be piped through to
			// FOP
			Result res = new SAXResult(driver.getContentHandler());

			// Start XSLT transformation and FOP processing
			transformer.transform(src, res);
		} finally {
			// Closes the PDF stream even when the transformation throws.
			out.close();
		}

	}

	public static void createPDF(String xmlin, File pdffile) {
		try {

			// the XSL FO file

			File baseDir = new File(".");
			// Paths are relative to the working directory.
			File xsltfile = new File(baseDir, "data/pdf.xsl");
			File conffile = new File(baseDir, "data/fop_conf.xml");

			FileReader conf = new FileReader(conffile);
			ConfigurationReader reader = new ConfigurationReader(new InputSource(
					conf));

			try {
				// A configuration error is dumped and PDF generation still goes on.
				reader.start();
			} catch (FOPException error) {
				reader.dumpError(error);
			} finally {
				conf.close();
			}

			Build app = new Build();
			app.convertXML2PDF(xmlin, xsltfile, pdffile);

		} catch (Exception e) {
			// createPDF never throws, so every failure is shown to the user here.
			System.err.println(ExceptionUtil.printStackTrace(e));
			JOptionPane.showMessageDialog(GeneralData.mainframe, e.toString(), "Export as PDF",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Escapes text for the XML that createPDF reads, so &, <, > and " in names and values stay text.
	 */
	public static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}

}
