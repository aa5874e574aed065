package Bean;

/**
 * <B>A language of the languages table.</B>
 */

public class CL_BeanLanguage {

	private String m_sEncoding = null;

	public String getEncoding() {
		return m_sEncoding;
	}

	public void setEncoding(String _sEncoding) {
		m_sEncoding = _sEncoding;
	}
}
