package app.state;

/**
 * Класс настроек приложения.
 */
public final class AppSettings {
	
	/** Метка приложения. */
	public int label;
	
	/** Тэг приложения. */
	public String tag;
	
	/** Версия приложения. */
	public int appVersion;
	
	/** Билд приложения. */
	public int appBuild;
	
	/** Количество страниц. */
	public int pageCount;
	
	/** Представление структуры меню. */
	public String [][] table;
}
