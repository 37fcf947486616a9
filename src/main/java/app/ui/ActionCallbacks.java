/*
 * Declares nineteen numbered callbacks that take no arguments and return nothing. An implementer
 * must supply a body for every one, and each hook arrives as its own separate call.
 */
package app.ui;

public interface ActionCallbacks
{
	public void onAction01();

	public void onAction02();

	public void onAction03();

	public void onAction04();

	public void onAction05();

	public void onAction06();

	public void onAction07();

	public void onAction08();

	public void onAction09();

	public void onAction10();

	public void onAction11();

	public void onAction12();

	public void onAction13();

	public void onAction14();

	public void onAction15();

	public void onAction16();

	public void onAction17();

	public void onAction18();

	public void onAction19();
}
