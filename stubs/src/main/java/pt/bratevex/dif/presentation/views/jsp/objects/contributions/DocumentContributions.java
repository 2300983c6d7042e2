package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspWriter;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

/** Framework stand-in: a page's contributions; this host writes each where the tag that adds it stands. */
public class DocumentContributions {

	private final JspWriter out;

	public DocumentContributions(JspWriter out) {
		this.out = out;
	}

	public void addContributions(List<IDocumentContribution> contributions) throws IOException {
		for (IDocumentContribution contribution : contributions)
			out.write(contribution.getHTML());
	}
}
