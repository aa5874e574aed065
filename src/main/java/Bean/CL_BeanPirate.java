package Bean;

/**
 * <B>A user of the pirates table.</B>
 */

public class CL_BeanPirate {

	private String m_sUser = null;

	public String getUser() {
		return m_sUser;
	}

	public void setUser(String _sUser) {
		m_sUser = _sUser;
	}
}
