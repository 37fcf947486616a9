/*
 * Saves SharedPreferences edits through one lazily created, process-wide strategy chosen by SDK
 * level: Gingerbread and later hand the editor to SharedPrefsCompat.apply, and earlier versions
 * call commit.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;

public final class EditorCompat
{
	private EditorCompat()
	{

	}

	public static final class Compat
	{
		private static Compat instance;

		private final Impl impl;

		private Compat()
		{
			// Editor.apply, which writes in the background, appeared in Gingerbread; before it
			// only the blocking commit exists.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			    impl = new ApplyImpl();
			else
			    impl = new CommitImpl();
		}

		public static Compat getInstance()
		{
			if(instance == null)
			    instance = new Compat();

			return instance;
		}

		public void apply(SharedPreferences.Editor editor)
		{
			impl.apply(editor);
		}

		interface Impl
		{
			void apply(SharedPreferences.Editor editor);
		}

		static class CommitImpl implements Compat.Impl
		{
			private CommitImpl()
			{

			}

			@Override
			public void apply(SharedPreferences.Editor editor)
			{
				editor.commit();
			}
		}

		static class ApplyImpl implements Compat.Impl
		{
			private ApplyImpl()
			{

			}

			@Override
			public void apply(SharedPreferences.Editor editor)
			{
				SharedPrefsCompat.apply(editor);
			}
		}
	}
}
