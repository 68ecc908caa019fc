package app.state;

import javax.microedition.lcdui.Graphics;

/**
 * Базовый класс канвы состояний приложения.
 */
public abstract class BaseCanvas {
	
	/**
	 * Сброс состояния канвы.
	 */
	protected abstract void resetState ();
	
	/**
	 * Установка текущей страницы.
	 * @param page текущая страница.
	 */
	protected abstract void setPage (int page);
	
	/**
	 * Установка текущего класса объектов страниц.
	 * @param mode текущий класс объектов страниц.
	 */
	protected abstract void setMode (int mode);
	
	/**
	 * Отрисовка страницы.
	 * @param g экран устройства.
	 */
	protected abstract void drawPage (final Graphics g);
	
	/**
	 * Добавление задания.
	 * @param taskState состояние задания.
	 * @param selRad выбранный радио-элемент.
	 */
	protected abstract void addTask (int taskState, int selRad);
	
	/**
	 * Установка размера экрана устройства.
	 * @param width ширина экрана;
	 * @param height высота экрана.
	 */
	protected abstract void setSize (int width, int height);
	
	/**
	 * Применение пары значений.
	 * @param first первое значение;
	 * @param second второе значение.
	 */
	protected abstract void applyValues (int first, int second);
}
