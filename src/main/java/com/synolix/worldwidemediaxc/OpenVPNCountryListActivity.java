/*
 * Shows a list of country names and lets the user pick one for an OpenVPN configuration or leave
 * without choosing. onCreate sets the layout, looks up the list and the close button, decodes
 * every country name with StringDecoder into the countries array, and gives that array to a
 * CountryListAdapter on the ListView. A row click stores the chosen name in the static
 * OpenVPNAddConfigActivity.defaultCountryName and closes the screen. The close button also closes
 * the screen but leaves that field unchanged. No result is set with setResult, so the choice
 * leaves this activity only through that shared static field.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.boxbr.orplayer731S8TD.R;

import strings.decoder.StringDecoder;

import adapter.CountryListAdapter;

/**
 * Keeps its views and the decoded names in public fields that onCreate fills and the anonymous
 * listeners read. Every field except activity stays null until onCreate has run, so nothing
 * outside onCreate can use them before that.
 */
public class OpenVPNCountryListActivity extends Activity
{
	/**
	 * Bound in onCreate to the view with id listView; it gets the adapter, input focus and the
	 * item-click handler, in that order.
	 */
	public ListView listView;
	/**
	 * Bound in onCreate to the view with id btn_close; its click handler only finishes the
	 * activity.
	 */
	public ImageButton closeButton;
	/**
	 * Decoded display names, rebuilt on every onCreate. The item-click handler indexes this array
	 * with the clicked row position, so its order must match the order of the rows the adapter
	 * shows. Six names occur twice, so the same string can sit at two positions.
	 */
	public String[] countries;
	/**
	 * Set to this instance when the object is constructed and never changed; onCreate passes it to
	 * the adapter as the Activity the adapter is built with.
	 */
	public OpenVPNCountryListActivity activity = this;
	
	/**
	 * Does the whole setup in one fixed order: layout, view lookup, name decoding, close listener,
	 * then adapter, focus and item listener. The method is final, so subclasses cannot override
	 * it. When the system recreates the activity, for example after a configuration change, it
	 * runs again on a new instance and decodes every name again; savedInstanceState is only passed
	 * to the superclass and nothing is restored from it.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// The superclass call comes first; Activity throws an exception if onCreate returns
		// without calling it.
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below; without it they return null
		// and the later setOnClickListener and setAdapter calls would throw a
		// NullPointerException.
		setContentView(R.layout.activity_openvpn_country_list);

		// The cast expects the view with id btn_close in this layout to be an ImageButton; any
		// other type throws a ClassCastException here, before the list is built.
		closeButton = (ImageButton)findViewById(R.id.btn_close);
		// The view with id listView must be a ListView for this cast to succeed; if the id is
		// missing from the layout the result is null and setAdapter below fails.
		listView = (ListView)findViewById(R.id.listView);

		// Entries that appear twice in the list are decoded once and reused.
		String country0 = StringDecoder.decode("ScKit-5f44bc3775880308e7ea0cda6b23ab73", "ScKit-a61d2e251ebe7a49");
		String country1 = StringDecoder.decode("ScKit-1bc812f1dab2711b4ff282b9c5cacac9", "ScKit-a61d2e251ebe7a49");
		// Each call passes its two arguments exactly as written, and the second argument changes
		// from one group of calls to the next. Nothing here checks a result for null or emptiness
		// before it goes into the array, so whatever decode returns is shown as a row.
		String country2 = StringDecoder.decode("ScKit-df6125624ce994c6f3918a0819732df8", "ScKit-1c67e60be86278a2");
		String country3 = StringDecoder.decode("ScKit-f2f66c34f0ae27cae0d256b4bfcbfbd9", "ScKit-1c67e60be86278a2");
		String country4 = StringDecoder.decode("ScKit-876f7a0883a9b7aa464595b54a0607ef", "ScKit-1c67e60be86278a2");
		String country5 = StringDecoder.decode("ScKit-9a542b8eb416a0a261b66488451917db", "ScKit-1c67e60be86278a2");

		// The array literal fixes both the number of rows and their order. Positions 0 to 5 hold
		// the cached country0 to country5, and each of those six values appears once more further
		// down, so six names have two rows each. Selection works by position, and both rows for a
		// repeated name store the same string. Adding or removing an entry shifts every entry
		// after it by one position.
		countries = new String[]{ 
			country0,
			country1,
			country2,
			country3,
			country4,
			country5,
			StringDecoder.decode("ScKit-d4e148730a28be1a940e91bce098437d", "ScKit-1c67e60be86278a2"),
			StringDecoder.decode("ScKit-322c62b9b631b6f03ced4f18874540f7e12ba34758af30ebc9d9fe6ba89d5992", "ScKit-1c67e60be86278a2"),
			StringDecoder.decode("ScKit-6f211b2e894072a421d00b3a6b722180", "ScKit-1c67e60be86278a2"),
			StringDecoder.decode("ScKit-bc458d1673b07fe38ebf3282a2af8cf243d75ff0c7ef501e3707679b6dd5a4b4", "ScKit-1c67e60be86278a2"),
			StringDecoder.decode("ScKit-ecc6243b059b048190a9267921bd2283", "ScKit-1c67e60be86278a2"),
			StringDecoder.decode("ScKit-e80e64de1a1a9c70241c3ccb7373ff84", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-3a78e47f0e420173a49613568c963129", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-f807dc851af790fe1656ceb721ff394d", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-85c1c8380a809566b1d9723b9f5ae1e0", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-2d031644a4e6820767a4535ed4de9683", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-17c4489912f6a03484890259bce33d8d", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-385e323e6628e741f7f7ef82c62dcea9", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-9d10603c281649c956e0f1f245ce1f93", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-0e024a997d3df4c36d2585fc607d87ab", "ScKit-6b375c33bb36d4c6"),
			StringDecoder.decode("ScKit-a34d830d430864109578905fe8166b99e8d68eb1bc199452fa285b96d81e730d", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-37d3d2213b35f29d996adf46b923d654", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-b4ef3ab88dd8c9e1fb3ef326fc72d91c", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-633d078ce26c566d891f12f1b35a67e8", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-a3876f209132183695b2e1b59ae3acbc", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-a18d599a47841e58e228d116886a8a54", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-80105ea6e5e99f64ea48f4cd064deceb", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-0275a97d41562d845d7d9be181c1e52c", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-7bd44f82047b6b00989bd1adc022e747", "ScKit-08c09af855902d72"),
			StringDecoder.decode("ScKit-1990674cf4d135d4f0d7461d5ea65c15", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-fdc4265d5f62cbaf649a0cf7928e067bba56bf31af1b5d7f497596539569f53c", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-ef8e5d4f63f0c781e2933b1cffd39b6a", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-549783c7fde94ebb143d900823691587", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-01fb2c00c51cff2941de8b7125136fed", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-3fbc90d0b08b30ed7189b150d9bd7cc1", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-e0ae9c17186a15bf9d4fd67451123fe2", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-6798fa51c8872497ab8700926b8e37ed", "ScKit-4477f377327ad3ff"),
			StringDecoder.decode("ScKit-fb1bd7820818c6f80a2007cebfb46f77", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-7e34595feb54c1a1adc51bd53d2a5bf2", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-5aaba4c4eb195f5cdec8d6c9460f3425", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-0d63168899d68a6b2bbcd6f897f660cd7491781b2f30b5719c33fac90cdacb23", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-3a1bd5e6661b62f9bc07beb3f271e991eca3e604cb783a01bd69da012030f801", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-9fd0ed36bdb2ee998508cf007f4a6a03bbcc80cc27fa6c31e7a77b5333aaa1b9c506c024cd79a3b5627713a4b01db16d", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-74f6e1c999cfc58250396a8efdc80e37", "ScKit-e3898a96db7cdb66"),
			StringDecoder.decode("ScKit-83d7960842641a8d6ed215c45984dbd5", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-9edd8facef0acd5247242290151f8139a7122f7f49cf8276167725fbce95e3cd", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-f2d01f5fb1adc77f060bd1265d36e1e2", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-fc52f024b6532a4b79b517b42b4ccee3", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-4be8cb7e39e435b58f72a72dbcf419e4", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-1af921fb4425af503fed9cfd37c20847", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-fc34054e3c4f3a821f2bc5bf5fb7789c", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-7f666a5bd89b39a3db5b78c8fc9a5e5a", "ScKit-2cdeb25d3d06e168"),
			StringDecoder.decode("ScKit-ad06f4e2b0dc54d82eed7a8ffd07428e8226f872e5ce749adc40f2eacf79514e", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-084565c781cac067bee75df37a16fe1b", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-f7c622e73d6cff1e3f17bab58f0cafc2", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-8056e2460686117abffd508f3fec38abf5b15579824107018027b976f3a73e27", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-1765f2504bb2f89f7e321f48480d9000", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-2e9af8a0638c83a60046d983e6effcc7", "ScKit-13479f54f891bc3f"),
			country2,
			StringDecoder.decode("ScKit-e59ab46d4653e6841d8fbc0e54d65b98", "ScKit-13479f54f891bc3f"),
			StringDecoder.decode("ScKit-a46ef4dab678dc7e9c3f67920bef0128", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-a0820ecbc162a59853e482d25413ac1b", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-b5a6d9727979861dc8cf460e90d22d77f02f4dd48796a3333540052b5b7037db", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-1851fd14f412917f77bda2428fcc0666", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-0d8f522ba980a1d88388329459bad583", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-b813bdd71f947b6520ef9b19acbd2317", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-79bfa8321dfad00dfeb23d842f2ebc41", "ScKit-4605ebbfd8761f67"),
			StringDecoder.decode("ScKit-96e97bacb44ca2a7bcd6adb1c670b89a", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-381bd8d733f48eed0f39e18b190ad1c8", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-565bce7550bd41c67bda8aa8b882a8ec", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-e0dd44c6bece630a6e83fd3f8c05f4dc", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-13a35e970e8bafa48f5b290a4978aa27", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-ea44ecddba34569b27e617be6ffb682f", "ScKit-6a19049962d02ffd"),
			StringDecoder.decode("ScKit-c8a879df3e5aad360900b23cea4d760957a662e7ece1ebe6226b41ba02ab6715", "ScKit-b8dab1b9ce2927b9"),
			StringDecoder.decode("ScKit-4da201a86077e88d956503c3edb082c5", "ScKit-b8dab1b9ce2927b9"),
			StringDecoder.decode("ScKit-62c719150e3b5ff610e6c6d56d82e950", "ScKit-b8dab1b9ce2927b9"),
			country3,
			StringDecoder.decode("ScKit-0b36d72c8d91392c98028575f2f02a97", "ScKit-b8dab1b9ce2927b9"),
			StringDecoder.decode("ScKit-53c6067e02a4e894b02eb9d70d179a18", "ScKit-b8dab1b9ce2927b9"),
			StringDecoder.decode("ScKit-59af5ac7e9b0c894286728914d662e66", "ScKit-b8dab1b9ce2927b9"),
			StringDecoder.decode("ScKit-b5bb4e65d140ee7712b2b93e5c02473f", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-d4d0033133d906644f00591ac6c4f9b5", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-9cf4ecfc4b850e8235ad885ef57d8ed3", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-072760b2abe61d21d2480af2de431bdc", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-f5a49b75b7fb1ed95292dd216f2bcf64", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-5088f8d7231161c44ebe7a5186abda1c", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-fd27d54667228d6503ae7973134d52ae", "ScKit-8fa8e715e2f4d907"),
			StringDecoder.decode("ScKit-2c4bf6cff8666be45789bbf6530110bdb020434ed00b116e1cdb34a1ebdb6a02", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-3301bf7f8072e00417ee44838f03aef0e6f56d632cebd3773141396f32494305", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-41ce511e35474f01cd54440b63d24190", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-4fe6d0da4f93b97bbc87f34b8a299c1d9fc9d152e506d6bd3c06b373876f70a2", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-33be5cb4cae40dba5bc12767b95ec2f9", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-609995d0722985434ea30f50b895edd0", "ScKit-952948857ad94a7b"),
			StringDecoder.decode("ScKit-daed6323d965c40c7587e753166a0880", "ScKit-a5707ea70bbc7cd1"),
			StringDecoder.decode("ScKit-dd6fe75225d28aed8f5e5b5388a4de4a", "ScKit-a5707ea70bbc7cd1"),
			StringDecoder.decode("ScKit-760fbee1acc199dd3d84ed493fcb4a66", "ScKit-a5707ea70bbc7cd1"),
			StringDecoder.decode("ScKit-7917cd740d3aa43df9941885a90653777fc172da0431c7ab4112df56e78f4ad2", "ScKit-a5707ea70bbc7cd1"),
			StringDecoder.decode("ScKit-d81bea8e225fc27caae08d1609409c59", "ScKit-a5707ea70bbc7cd1"),
			StringDecoder.decode("ScKit-216d3085a700cc67ad4f8c59357a20fd", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-68077a7c7dcbdd5d1cde126cb2ae581c", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-654ae855025c2562dad21738bdc97f84", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-9a96a26b3ef3c623b8707a3475cc143b", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-bf7a29c4a326fe9c9d351ed917c8df04", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-6b39c5bdbb4f64262edbd0344f0e06db", "ScKit-fcde83e565ca87af"),
			StringDecoder.decode("ScKit-6938450765697abd49b52472c76f527d", "ScKit-1352907acb54f1b0"),
			StringDecoder.decode("ScKit-124d6c19af89dcafcad726935551faaa1131f931c21c510e3c60c8108e134158", "ScKit-1352907acb54f1b0"),
			StringDecoder.decode("ScKit-67a625a7bf9711978db430ed178e6d14", "ScKit-1352907acb54f1b0"),
			StringDecoder.decode("ScKit-fd74cb6a741e8e4157fcd4050225b182", "ScKit-1352907acb54f1b0"),
			StringDecoder.decode("ScKit-aeee737118c18daaa0ea0a382d8ec0f1", "ScKit-1352907acb54f1b0"),
			country5,
			StringDecoder.decode("ScKit-517c0281c9d5657583b54cecd51734e1", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-dd932166738c7dcde7d509ac12540c4f", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-1d7698937d8a8235b177c1446c55f361", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-f5c7e8374cc04b9ca2b87a2ccfa8ddb4", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-13f00e375428a34f345b059aa85d8de1f6293060097685b4b6b41fa5a3c39ea6", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-12e3d9fb566bb2011b3f072385fc0b7f", "ScKit-3a85f9d1be71e61b"),
			StringDecoder.decode("ScKit-8572e6f19ef8af56b74719fe733b1fd4", "ScKit-3c6d6d20314dab1c"),
			StringDecoder.decode("ScKit-220713197c63b6bd3b0a48d080605a49", "ScKit-3c6d6d20314dab1c"),
			StringDecoder.decode("ScKit-f4715d93f9b462b4076ec47611f747fdf3950082e10736d238c02c1a9d7a92fc", "ScKit-3c6d6d20314dab1c"),
			StringDecoder.decode("ScKit-8ddb2473d9a76e30d7d6b1db22be7e67", "ScKit-3c6d6d20314dab1c"),
			StringDecoder.decode("ScKit-6044cf7129a93d6386a9aeebea6bb5f1", "ScKit-3c6d6d20314dab1c"),
			StringDecoder.decode("ScKit-a3038619fc8c14b9ac9dcf80720753ee", "ScKit-f2ec5e90af69af80"),
			StringDecoder.decode("ScKit-8c34953d53660184b0e0d85002c124dd", "ScKit-f2ec5e90af69af80"),
			StringDecoder.decode("ScKit-723aa76f141a27ca60be070dc804dfd9", "ScKit-f2ec5e90af69af80"),
			StringDecoder.decode("ScKit-4a277079e49af9f9b752cfc9d1c35bd5", "ScKit-f2ec5e90af69af80"),
			StringDecoder.decode("ScKit-11d88a93f2aec70922cad60fcf791a4f", "ScKit-f2ec5e90af69af80"),
			StringDecoder.decode("ScKit-e0eb967053353d27c0326cefb4c3fe9b", "ScKit-7da3146be5df3494"),
			StringDecoder.decode("ScKit-a5ea56bce615eb19d2ea5105d59cc133", "ScKit-7da3146be5df3494"),
			StringDecoder.decode("ScKit-4b9461ddfc7f5c8019df98c37ec9842a", "ScKit-7da3146be5df3494"),
			StringDecoder.decode("ScKit-1897961d371645c84a65e5a585af50b5", "ScKit-7da3146be5df3494"),
			StringDecoder.decode("ScKit-f79375be3bb5adb890688f86481d843c", "ScKit-7da3146be5df3494"),
			StringDecoder.decode("ScKit-2cb0b42d75c14dde8eacb1e318220417", "ScKit-9b98bef32e4a846f"),
			StringDecoder.decode("ScKit-e8a73bcf8d63a4d0cc50be9c395284f1", "ScKit-9b98bef32e4a846f"),
			StringDecoder.decode("ScKit-06a62c7b12812bf4d9f20522aa248ccb", "ScKit-9b98bef32e4a846f"),
			StringDecoder.decode("ScKit-2dbc7d2472a8f08f0480c293c2f2d54f", "ScKit-9b98bef32e4a846f"),
			StringDecoder.decode("ScKit-48e78e5e012451e24e99421867e31104", "ScKit-9b98bef32e4a846f"),
			StringDecoder.decode("ScKit-95c5bf9e05c0a03bc7705e0a6b51fc47", "ScKit-2d9747fd3f174c3d"),
			StringDecoder.decode("ScKit-95448b928807b46d9fb7d6dc5caa3a1f", "ScKit-2d9747fd3f174c3d"),
			StringDecoder.decode("ScKit-db0acbae675fa9036c6df9e5e0e28eab", "ScKit-2d9747fd3f174c3d"),
			StringDecoder.decode("ScKit-4b89ee68dfad585f73019eafcdd8aabc59970fcc74b3b60fe9f6c9c901589ba7", "ScKit-2d9747fd3f174c3d"),
			StringDecoder.decode("ScKit-02e315c890c97b176652c027dc395dea", "ScKit-2d9747fd3f174c3d"),
			StringDecoder.decode("ScKit-e5a19653a404d8d4d6dc128d10a8e54c", "ScKit-4511291fb3c875a6"),
			StringDecoder.decode("ScKit-3ae9783c33254b07c6a7ff66f3f2da26", "ScKit-4511291fb3c875a6"),
			StringDecoder.decode("ScKit-2ca97acb7822e259090c91883f870d73", "ScKit-4511291fb3c875a6"),
			StringDecoder.decode("ScKit-0b77cbca4daf229cae3f427de596444b", "ScKit-4511291fb3c875a6"),
			StringDecoder.decode("ScKit-8c39e2d9c86989b8b3fc7f2051c2af1a067fbb6abd6f879ddf21476c86b111c5", "ScKit-4511291fb3c875a6"),
			StringDecoder.decode("ScKit-5086db8d2b421c58e4c376d3fb7cc34586af54d6a8434c1a4c33715a059eea3f", "ScKit-a8f6b9043f7742fd"),
			StringDecoder.decode("ScKit-4eb0741b104440c55369c0ec1dd9f51b", "ScKit-a8f6b9043f7742fd"),
			StringDecoder.decode("ScKit-761e33a8a83744a522678989a891d298", "ScKit-a8f6b9043f7742fd"),
			StringDecoder.decode("ScKit-4b974202256f6a13e25495132be89aa7", "ScKit-a8f6b9043f7742fd"),
			StringDecoder.decode("ScKit-58bef435f46ed7de32b534d7e281c25e", "ScKit-2aa56a1cd19f462d"),
			StringDecoder.decode("ScKit-cb9a92f08fc9abc2717adf59992f3c42", "ScKit-2aa56a1cd19f462d"),
			StringDecoder.decode("ScKit-624b7fa58fe04de70221f443140f4f3c", "ScKit-2aa56a1cd19f462d"),
			StringDecoder.decode("ScKit-2f1fb672b310cd4a59bc021dab2e75c3", "ScKit-2aa56a1cd19f462d"),
			StringDecoder.decode("ScKit-8f5f1fdc3fb12e0695384302438d5739", "ScKit-2aa56a1cd19f462d"),
			StringDecoder.decode("ScKit-80255f6789e3ef5c0516e23e7145acc3", "ScKit-ae27b8a811b1024e"),
			StringDecoder.decode("ScKit-c03deb53b2ba1675104f5efc5081bda5", "ScKit-ae27b8a811b1024e"),
			StringDecoder.decode("ScKit-0a40c7ea8da1150fd0ca0a6777faa6df7c84a2d7bcf00380b53ede2b5edc480b", "ScKit-ae27b8a811b1024e"),
			StringDecoder.decode("ScKit-0d8f4de80c88872aa5bdc483ac007e0c", "ScKit-ae27b8a811b1024e"),
			StringDecoder.decode("ScKit-65ab8f886f8f6c9441f4f479fb8bc74f", "ScKit-6545001799a6f6b6"),
			StringDecoder.decode("ScKit-5a8e91d32809a3f98c39ea4ac47ad773", "ScKit-6545001799a6f6b6"),
			StringDecoder.decode("ScKit-2d2ed1ba43e89604595bc73817a760f9", "ScKit-6545001799a6f6b6"),
			country4,
			StringDecoder.decode("ScKit-6ca68e64a78d911bf0b118e023aa8a8d", "ScKit-6545001799a6f6b6"),
			StringDecoder.decode("ScKit-4691242349b7d417b2aeb6bfee507ea4", "ScKit-6545001799a6f6b6"),
			StringDecoder.decode("ScKit-e15f35086feeb40904ec365e4be4694c", "ScKit-7eb535e8951d2fdb"),
			StringDecoder.decode("ScKit-1b74858d1a0ffe3dcf550cb991c1cd71", "ScKit-7eb535e8951d2fdb"),
			StringDecoder.decode("ScKit-4b00ead8d7227a03bc67d6741de302a9", "ScKit-7eb535e8951d2fdb"),
			StringDecoder.decode("ScKit-13bb101a238a2f12bb70bd4e2abda587", "ScKit-7eb535e8951d2fdb"),
			StringDecoder.decode("ScKit-45faf0f1bb3fdd78ec0cde4553836d2c", "ScKit-697336626fe8ef6e"),
			StringDecoder.decode("ScKit-8f68b6e6467fa5b5b412ac49891ad08e", "ScKit-697336626fe8ef6e"),
			StringDecoder.decode("ScKit-f5c84a0b1dbc9ef8d1e7117c09e5179c", "ScKit-697336626fe8ef6e"),
			StringDecoder.decode("ScKit-11c45421a2b64a0b79d8f868b71f3c8cd86fc7047987be7c84b6cddd4f735f24", "ScKit-697336626fe8ef6e"),
			StringDecoder.decode("ScKit-a77044dc76e2bf30bd5ae99f6371eec746354757b9970137a18813e4585f9843", "ScKit-0f1e5e57e95148d4"),
			StringDecoder.decode("ScKit-ff0606a2cf900074815caf7edc04a302", "ScKit-0f1e5e57e95148d4"),
			StringDecoder.decode("ScKit-b17a5facf0eea222bb71eeeacb09f001", "ScKit-0f1e5e57e95148d4"),
			StringDecoder.decode("ScKit-d47a27587af0e48b6cba68068fb002be", "ScKit-0f1e5e57e95148d4"),
			StringDecoder.decode("ScKit-f65a17c8156b518766ad4af3e2e40a78536409baf3965f6b9e861543a7619450", "ScKit-22a9fcac2bf6d7d6"),
			StringDecoder.decode("ScKit-8a158236d37a2802f1c8d524d18a4e3e", "ScKit-22a9fcac2bf6d7d6"),
			StringDecoder.decode("ScKit-5ad30c4b1bc99d8932d1ba4160e74a2f", "ScKit-22a9fcac2bf6d7d6"),
			StringDecoder.decode("ScKit-0a726772b70fd1d159a5bd5fb637021f", "ScKit-22a9fcac2bf6d7d6"),
			StringDecoder.decode("ScKit-705f089f9821149786cfd54a5f347eaa", "ScKit-b2deff0e2988d44f"),
			StringDecoder.decode("ScKit-f9f9afe47cfbed98fb94f929d282e5c1", "ScKit-b2deff0e2988d44f"),
			StringDecoder.decode("ScKit-99d6bee966799caeeb270132ecc9113d", "ScKit-b2deff0e2988d44f"),
			StringDecoder.decode("ScKit-187ea9a3126864a1197cd9da0cb0385c23c3e2f875f5acf7e7df3c329cc7f4e8", "ScKit-b2deff0e2988d44f"),
			StringDecoder.decode("ScKit-15b7ebe5886e4d1f5dc4804304bba9b6", "ScKit-b2deff0e2988d44f"),
			StringDecoder.decode("ScKit-56b3b083023f40e6a0ab2173c31842f643ae2ab975875fe426fd9a8e1e5301e2", "ScKit-1087020675dabe91"),
			StringDecoder.decode("ScKit-a51380517c06a087b794a7de52b939b0", "ScKit-1087020675dabe91"),
			StringDecoder.decode("ScKit-473b14cdb33076726eab24157040e815", "ScKit-1087020675dabe91"),
			StringDecoder.decode("ScKit-f6c1acc8ec60839b29ce036c2dd628fd", "ScKit-1087020675dabe91"),
			StringDecoder.decode("ScKit-ec283d2f1f50487d9f08a4e19d19e4e9", "ScKit-6265d0738f69539e"),
			StringDecoder.decode("ScKit-46a99c36252ede9cf0428dc4f89b33f3", "ScKit-6265d0738f69539e"),
			StringDecoder.decode("ScKit-74b61e322bc159394d67189aee13b607", "ScKit-6265d0738f69539e"),
			StringDecoder.decode("ScKit-a6451a33aedee603105f8853b766cae0", "ScKit-f8ad83bda310a977"),
			StringDecoder.decode("ScKit-10e43feda71a4a0063fc26934bc58546", "ScKit-f8ad83bda310a977"),
			StringDecoder.decode("ScKit-a9b465774ecfa5ca0467bbb928aacd36", "ScKit-f8ad83bda310a977"),
			StringDecoder.decode("ScKit-12f1fd2c7c01039bc4c18f2f58af17eff8678c5fbea1893b05fc05d127698874", "ScKit-f8ad83bda310a977"),
			StringDecoder.decode("ScKit-97b20db142b8db45bb88e54a61e84e27", "ScKit-9ae7ed56f3212170"),
			StringDecoder.decode("ScKit-e37d951ba15d78700bcddf1eb06243d7", "ScKit-9ae7ed56f3212170"),
			StringDecoder.decode("ScKit-671ff3a7ca41e044e60d4066ef9840e9", "ScKit-9ae7ed56f3212170"),
			StringDecoder.decode("ScKit-1ceb6d0fac817aeb3e47ddae569559ea", "ScKit-9ae7ed56f3212170"),
			StringDecoder.decode("ScKit-f2554304219d381430b2df731f1864c2", "ScKit-dcef0ce28848f667"),
			StringDecoder.decode("ScKit-93ead0621efff7fbaa42c584efad640e", "ScKit-dcef0ce28848f667"),
			StringDecoder.decode("ScKit-94327b18df316882b2398838aa2de186beea672601967d12c553496f3d2867713ab2345bcce4a8d7c3c5a69286f6f0ae", "ScKit-dcef0ce28848f667"),
			StringDecoder.decode("ScKit-729590c5422513b292c1e3af7e130632", "ScKit-dcef0ce28848f667"),
			StringDecoder.decode("ScKit-ab926b7017ce538c14526c7e888365b6", "ScKit-151cc62cff3fc254"),
			StringDecoder.decode("ScKit-42d75b0cbe829f29135ab2ff240ca8d5", "ScKit-151cc62cff3fc254"),
			StringDecoder.decode("ScKit-5fe39bed018b8c73e456cb5891d24324", "ScKit-151cc62cff3fc254"),
			StringDecoder.decode("ScKit-5afd4f8983f087881eb5a45a46036c1f7adb917c0e7c87ce9a5c90b1299082f8", "ScKit-151cc62cff3fc254"),
			StringDecoder.decode("ScKit-d7108a52950b6d3d8bf170e5707fad91", "ScKit-5ccbd92c0c62fecc"),
			StringDecoder.decode("ScKit-2a960382c8a30e4257b71709b8b9d991f81ff3aca2c0506e84ecf2055aa02709", "ScKit-5ccbd92c0c62fecc"),
			StringDecoder.decode("ScKit-82c389b036db780ed18548590711a79e", "ScKit-5ccbd92c0c62fecc"),
			StringDecoder.decode("ScKit-495a59034155611a374a7a10a1bcfe7f", "ScKit-f7c032effcb7c7ef"),
			StringDecoder.decode("ScKit-b6c3b782a4dbd25e8b72ad89ceb4f323", "ScKit-f7c032effcb7c7ef"),
			StringDecoder.decode("ScKit-e2ff9e2e1ee48ca41c2dcfcc7f24d6c9", "ScKit-f7c032effcb7c7ef"),
			StringDecoder.decode("ScKit-2198074fdad70c061c8cab32f9e86133", "ScKit-f7c032effcb7c7ef"),
			StringDecoder.decode("ScKit-31da6678b0689698ad630f447af9fab7", "ScKit-b5649c07e9c2a7f3"),
			StringDecoder.decode("ScKit-171bddff5a241eca70dd2cab35366509", "ScKit-b5649c07e9c2a7f3"),
			StringDecoder.decode("ScKit-2ace2992db4131f7dcd4f446ed62c1de", "ScKit-b5649c07e9c2a7f3"),
			StringDecoder.decode("ScKit-7bc808840bb7c77dd8e932b2a53fb96f", "ScKit-b5649c07e9c2a7f3"),
			StringDecoder.decode("ScKit-9a676e61f580bef201bed683ea9635b951aa1eb748a48161bb69a0851a6d93aa", "ScKit-51d8f6cc312884cb"),
			StringDecoder.decode("ScKit-64e4891fbc3e69bc9d5686b709c1d004", "ScKit-51d8f6cc312884cb"),
			StringDecoder.decode("ScKit-11fa2e68c3ce790fa70db3f09345561b", "ScKit-51d8f6cc312884cb"),
			StringDecoder.decode("ScKit-7b5ef68c0757b6c8a8fd24a2f2905ab8", "ScKit-1bac5da0a0a1af52"),
			StringDecoder.decode("ScKit-7bf9c9a4f3e27f56b368cef413df13c3", "ScKit-1bac5da0a0a1af52"),
			StringDecoder.decode("ScKit-855c2b50ed9030631e8a0d0a411246bc", "ScKit-1bac5da0a0a1af52"),
			country1,
			StringDecoder.decode("ScKit-4cb30d640550a7389a3a05d1cedadd8c59976b3897f2e2cbf33ac0df22316f82", "ScKit-d5ebf3767198efdd"),
			country0,
			StringDecoder.decode("ScKit-9c78cf3fa643d5d1f9a6383f080b0e13", "ScKit-d5ebf3767198efdd"),
			StringDecoder.decode("ScKit-ab4062737223e791b626acc78adc5789", "ScKit-d5ebf3767198efdd"),
			StringDecoder.decode("ScKit-61505f0c99cf8e680a3271f752b4fd1bef0a1ef506fba6205ab9764c7bb2203d", "ScKit-d5ebf3767198efdd"),
			StringDecoder.decode("ScKit-0b198b35b9e40ed61fb9fe74425bd951ca0d3933dd690ea548c2d945a2d94ac5", "ScKit-85daefaf564640bb"),
			StringDecoder.decode("ScKit-5932f96463d2b6e0d094ec072ff3416f", "ScKit-85daefaf564640bb"),
			StringDecoder.decode("ScKit-bab4cee9036f0f46e2f2e9171b845d498fa9193599e6dc6bf2dead5d430c1571", "ScKit-85daefaf564640bb"),
			StringDecoder.decode("ScKit-e28ecf9eb6423d44a3627bb7628b20beb4ed6e1e866b1a8057d7811bc21303bb", "ScKit-95a6883076f035d3"),
			StringDecoder.decode("ScKit-ca1b4a4f29ca346f02f63fb7611122e0", "ScKit-95a6883076f035d3"),
			StringDecoder.decode("ScKit-96a941a5ee327654214023f3d9be931b", "ScKit-95a6883076f035d3"),
			StringDecoder.decode("ScKit-bf92b59b900fd8b98b02c8bf9460b176909ef60f01ad9cfa13a9e93cbf377ffc", "ScKit-95a6883076f035d3"),
			StringDecoder.decode("ScKit-b249e006abd42f6fcdaa6c3b3cebe73c", "ScKit-dd79ce489f45e8ff"),
			StringDecoder.decode("ScKit-966092206a149a282c7094b2f98e02eb", "ScKit-dd79ce489f45e8ff"),
			StringDecoder.decode("ScKit-946dabb074a84e7b3a0504b2a13e9436", "ScKit-dd79ce489f45e8ff"),
			StringDecoder.decode("ScKit-5921a193b0f3662165a5509bdf4266e5", "ScKit-290d85fb9d51a37c"),
			StringDecoder.decode("ScKit-440e2c2eefce7465757683738d58b187", "ScKit-290d85fb9d51a37c"),
			StringDecoder.decode("ScKit-f115778af981ec24e60bd3b413b6ecee", "ScKit-290d85fb9d51a37c"),
			StringDecoder.decode("ScKit-4d5c44ac3382a9235c123bc5385b8899", "ScKit-fca08c4fb0bb11fe"),
			StringDecoder.decode("ScKit-6d0bab0c2be0a48a9c1258326aed7ff3", "ScKit-fca08c4fb0bb11fe")
		};
		
		// Closing with this button leaves OpenVPNAddConfigActivity.defaultCountryName as it was,
		// so cancelling keeps whatever value that field held before this screen opened.
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// finish ends only this activity; the system then brings back the activity beneath
				// it in the task, and no result is set for it.
				finish();
			}
		});
		
		// The adapter gets the same array that the click handler indexes, so row positions and
		// array indices point to the same names as long as the adapter keeps the array order.
		CountryListAdapter adapter = new CountryListAdapter(activity, countries);
		// The array must be complete before this call, because the adapter is built from it and
		// the rows are filled from it.
		listView.setAdapter(adapter);
		// requestFocus has no effect on a view that cannot take focus, so the list is made
		// focusable first.
		listView.setFocusable(true);
		// Gives the list input focus when the screen opens, so key or directional navigation
		// starts inside the list rather than elsewhere in the layout.
		listView.requestFocus();
		// An item click is the only place a country is chosen; moving focus across rows or
		// scrolling changes nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// position is the row index the ListView passes in, and it is used directly as an
			// index into countries; the id and the two view arguments are not read. A position
			// outside the array would throw ArrayIndexOutOfBoundsException, which cannot happen
			// while the adapter shows exactly one row per array entry.
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
			{
				// The choice is written to a static field of OpenVPNAddConfigActivity instead of
				// being returned with setResult, so any code in the same process that reads that
				// field sees the new name. For example, clicking the first row stores country0,
				// and clicking the later row that repeats that name stores the same string.
				OpenVPNAddConfigActivity.defaultCountryName = countries[position];
				// The field is written before finish, so the new value is already in place when
				// the previous activity returns to the foreground.
				finish();
			}
		});
	}
}
