package util.pdf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import model.pdf.dao.PdfData;
import model.pdf.dao.PdfHome;

/**
 * Utility library stand-in: a PDF made from a form template (classpath pdf/TEMPLATE) whose fields
 * the home fills from the data, written to a temporary file named after the identifier.
 */
public class PDFDocument<H extends PdfHome<D>, D extends PdfData> {

	/**
	 * The new file's path. flatten: the fields become plain page content; deleteOnExit: the file goes
	 * when the program ends (else the caller deletes it).
	 */
	public String createPDF(H home, D data, String identifier, String template, boolean flatten, boolean deleteOnExit) throws IOException {
		InputStream in = PDFDocument.class.getClassLoader().getResourceAsStream("pdf/" + template);
		if (in == null)
			throw new IOException("No PDF template " + template);
		File file = File.createTempFile(identifier + "_", ".pdf");
		try (InputStream templateIn = in; OutputStream out = new FileOutputStream(file)) {
			PdfStamper stamper = new PdfStamper(new PdfReader(templateIn), out);
			home.fillFields(stamper.getAcroFields(), data);
			stamper.setFormFlattening(flatten);
			stamper.close();
		} catch (DocumentException e) {
			throw new IOException("Cannot fill " + template, e);
		}
		if (deleteOnExit)
			file.deleteOnExit();
		return file.getPath();
	}
}
